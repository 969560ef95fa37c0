/*
 * Covers the recording feature. It checks the entry taps with permissions granted or denied, the
 * access rule JudgeUtils.BackgroundUtils applies to the stored version, command and pay status,
 * and the record-then-play cycle, run through PeopleActivity. Permission grants live on the shadow
 * application, so each test sets them before launching MainActivity.
 */
package com.selvarex.cat

import android.Manifest
import android.media.MediaRecorder
import android.widget.Button
import android.widget.ImageView

import com.selvarex.cat.activitys.*
import com.selvarex.cat.utils.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RecordTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same four permissions that MainActivity requests.
     */
    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK
    )

    @Test
    fun entriesOpenTheirScreensWhenAllowed() {
        // With all four granted, both entries must skip the toast and start their screens.
        shadowOf(app).grantPermissions(*permissions)
        val activity = launchMain()
        activity.findViewById<ImageView>(R.id.recordClick1).performClick()
        assertEquals(CatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<ImageView>(R.id.recordClick2).performClick()
        assertEquals(PeopleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun missingPermissionShowsToastOnly() {
        shadowOf(app).grantPermissions(*permissions)
        // Only RECORD_AUDIO is denied, which must be enough to block the entry.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launchMain()
        activity.findViewById<ImageView>(R.id.recordClick2).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("为了可以正常录音,请给予必要的权限", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Changes one stored value per step. A fresh install passes, and so does pay status "0" alone.
     * Adding command "1" denies access until the pay status is "1". With the command back at "0"
     * and version 2, access follows the pay status alone.
     */
    @Test
    fun accessRule() {
        assertTrue("fresh install", JudgeUtils.BackgroundUtils(app))
        ServerJudge.setPayStstua(app, "0")
        assertTrue("old package without command", JudgeUtils.BackgroundUtils(app))
        ServerJudge.setComStatus(app, "1")
        assertFalse("old package, command, unpaid", JudgeUtils.BackgroundUtils(app))
        ServerJudge.setPayStstua(app, "1")
        assertTrue("old package, command, paid", JudgeUtils.BackgroundUtils(app))
        ServerJudge.setComStatus(app, "0")
        ServerJudge.setVersion(app, 2)
        assertTrue("new package, paid", JudgeUtils.BackgroundUtils(app))
        ServerJudge.setPayStstua(app, "0")
        assertFalse("new package, unpaid", JudgeUtils.BackgroundUtils(app))
    }

    @Test
    fun recordsThenPlaysBack() {
        // Every data source reports 200 ms and no preparation delay, so prepare and start succeed
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val screen = Robolectric.buildActivity(PeopleActivity::class.java).setup().get()
        val button = contentOf(screen) as Button
        button.performClick()
        // The shadow is taken now because the field is null after the second tap, while the shadow
        // still reports the released state.
        val recorder = shadowOf(screen.recorder)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.audioSource)
        // The recorder must write to the file that the player will later read.
        assertEquals(screen.recordFile.path, recorder.outputPath)
        button.performClick()
        // The second tap must stop and release the recorder before playback starts.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
        val player = shadowOf(screen.player)
        // The player must read the same file the recorder wrote.
        assertEquals(DataSource.toDataSource(screen.recordFile.path), player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
    }
}
