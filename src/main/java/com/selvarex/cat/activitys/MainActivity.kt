/*
 * Hosts five tab fragments in one container. Each child of the tab bar, in order, gets a listener
 * that builds a fresh fragment from the matching factory and replaces the container's content.
 * Home is shown only on a fresh start, because after recreation the fragment manager restores the
 * shown fragment itself. The permission request runs on every onCreate.
 */
package com.selvarex.cat.activitys

import android.Manifest
import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.selvarex.cat.R
import com.selvarex.cat.fragments.HomeFragment
import com.selvarex.cat.fragments.NewestFragment
import com.selvarex.cat.fragments.RecomFragment
import com.selvarex.cat.fragments.ShareFragment
import com.selvarex.cat.fragments.VideoFragment

/**
 * The start: five tabs under one fragment container, Home first. Asks for the permissions that the
 * Home recording entries check.
 */
class MainActivity : FragmentActivity() {

    /**
     * These are constructor references, so every tap builds a new fragment, and their order must
     * match the children of tabBar.
     */
    private val tabs: List<() -> Fragment> =
        listOf(::HomeFragment, ::VideoFragment, ::RecomFragment, ::NewestFragment, ::ShareFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabBar = findViewById<LinearLayout>(R.id.tabBar)
        // If tabBar has fewer than five children, getChildAt returns null and setting the listener
        // throws.
        tabs.forEachIndexed { index, tab ->
            tabBar.getChildAt(index).setOnClickListener { showTab(tab()) }
        }
        if (savedInstanceState == null) {
            showTab(tabs[0]())
        }
        // Request code 1 is not read anywhere in this class.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK
            ),
            1
        )
    }

    /**
     * commit is asynchronous, so the new tab appears on a later main-looper pass, which is why the
     * tests idle after tapping.
     */
    private fun showTab(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }
}
