package com.selvarex.cat

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.selvarex.cat.activitys.MainActivity

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun MainActivity.tapTab(tab: Int) {
    findViewById<LinearLayout>(R.id.tabBar).getChildAt(tab).performClick()
    idle()
}

/** Starts the app as its launcher does, then taps the tab at index; the permission request is let go. */
fun launchMain(tab: Int = 0): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        shadowOf(it).clearNextStartedActivities()
        it.tapTab(tab)
    }

/** Detaches and attaches the shown tab, so its view is rebuilt while the fragment is kept. */
fun MainActivity.rebuildTab() {
    val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
    supportFragmentManager.beginTransaction().detach(fragment).commitNow()
    supportFragmentManager.beginTransaction().attach(fragment).commitNow()
    idle()
}

/** The one view a screen set as its content. */
fun contentOf(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
