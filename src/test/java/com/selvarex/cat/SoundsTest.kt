/*
 * Checks that on the Sounds tab each of six buttons, each of seven rows, and each row's play
 * button starts the matching raw clip through the fragment's mMediaPlayer field. Each new clip
 * must also end the player before it. The field is read by reflection after every tap, and taps
 * and clips are two lists matched by index.
 */
package com.selvarex.cat

import android.media.MediaPlayer
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selvarex.cat.fragments.VideoFragment

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SoundsTest {

    @Test
    fun eachButtonAndRowPlaysItsClipOneAtATime() {
        // Each clip reports 2000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // Tab 1 is Sounds; rebuildTab rebinds its view before the rows are read.
        val activity = launchMain(1).apply { rebuildTab() }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as VideoFragment
        val field = VideoFragment::class.java.getDeclaredField("mMediaPlayer").apply { isAccessible = true }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // 19 taps in all: six buttons, seven rows, then the seven play buttons inside those rows.
        val taps = listOf(R.id.musicClick1, R.id.musicClick2, R.id.musicClick3, R.id.musicClick4, R.id.musicClick5, R.id.musicClick6)
            .map { activity.findViewById<View>(it) } + (0 until 7).map { list.getChildAt(it) } +
            (0 until 7).map { list.getChildAt(it).findViewById<View>(R.id.playVideoClick) }
        // Rows and their play buttons play the same clips, hence the seven row clips listed twice,
        // giving 6 + 14 = 19 entries, one per tap.
        val clips = listOf(R.raw.mao, R.raw.tuzi, R.raw.xiong, R.raw.shizi, R.raw.yang, R.raw.huanxiong) +
            listOf(R.raw.music_1, R.raw.music_2, R.raw.music_3, R.raw.music_4, R.raw.music_5, R.raw.music_6, R.raw.music_7).let { it + it }
        var previous: MediaPlayer? = null
        taps.forEachIndexed { i, tap ->
            tap.performClick()
            val player = shadowOf(field.get(fragment) as MediaPlayer)
            // The expected source is the android.resource URI built from the package name and the
            // raw id.
            assertEquals(DataSource.toDataSource("android.resource://com.selvarex.cat/" + clips[i]), player.dataSource)
            assertEquals(State.STARTED, player.state)
            // A released player is in END state, so this checks that the earlier player was
            // released.
            previous?.let { assertEquals(State.END, shadowOf(it).state) }
            previous = field.get(fragment) as MediaPlayer
        }
        // Detaching the tab's view must release the last player too.
        activity.rebuildTab()
        assertEquals(State.END, shadowOf(previous!!).state)
    }
}
