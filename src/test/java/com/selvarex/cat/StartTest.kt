/*
 * Checks the start screen: Home is shown first, and the permission request includes recording and
 * storage. Each later tab must show its own fragment type with a visible view, and the banner on
 * tab 2 must have three pages, each backed by home_banner.
 */
package com.selvarex.cat

import android.Manifest
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.selvarex.cat.fragments.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startsOnHomeAsksPermissionsAndSwitchesTabs() {
        val activity = launchMain()
        // A lambda, so the shown fragment is looked up again after each tap.
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!! }
        assertTrue(shown() is HomeFragment)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.containsAll(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
        val kinds = listOf(VideoFragment::class, RecomFragment::class, NewestFragment::class, ShareFragment::class)
        kinds.forEachIndexed { index, kind ->
            activity.tapTab(index + 1)
            assertEquals(kind, shown()::class)
            assertTrue(shown().view!!.isShown)
        }
    }

    @Test
    fun bannerPagesThreeImages() {
        // Tab 2 holds the banner; rebuildTab rebinds the view before the pager is read.
        val banner = launchMain(2).apply { rebuildTab() }.findViewById<ViewPager>(R.id.xbanner)
        assertEquals(3, banner.adapter!!.count)
        val pages = HashSet<android.view.View>()
        // A ViewPager keeps only the pages near the current one, so pages are collected at each
        // position and deduplicated in a set; three distinct views mean one per model.
        for (page in 0..2) {
            banner.currentItem = page
            idle()
            (0 until banner.childCount).forEach { pages.add(banner.getChildAt(it)) }
        }
        assertEquals(3, pages.size)
        pages.forEach {
            // Each page's background must come from home_banner.
            assertEquals(R.drawable.home_banner, shadowOf(it.findViewById<ImageView>(R.id.img).background).createdFromResId)
        }
    }
}
