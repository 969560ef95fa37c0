/*
 * Launches MainActivity, shows each of the five tabs in turn and prints the visible view tree
 * under the fragment container, one indent per level. It asserts nothing; it is for running the
 * app and looking at it.
 */
package com.selvarex.cat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start, not a test: launches MainActivity, taps each tab and prints the views on screen. */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    private fun print(view: View, depth: Int) {
        // Hidden views and all their children are left out.
        if (!view.isShown) return
        // Views without an id print an empty name, since getResourceEntryName would throw for
        // them.
        val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""
        println("  ".repeat(depth) + view.javaClass.simpleName + " " + id + " " + ((view as? TextView)?.text ?: ""))
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { print(group.getChildAt(it), depth + 1) } }
    }

    @Test
    fun start() {
        val activity = launchMain()
        for (tab in 0..4) {
            activity.tapTab(tab)
            println("== tab $tab")
            print(activity.findViewById(R.id.fragmentContainer), 0)
        }
    }
}
