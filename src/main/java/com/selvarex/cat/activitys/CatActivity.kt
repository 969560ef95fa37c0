/*
 * Records microphone audio into a file and plays it back, with one button toggling between the two
 * steps. Whether recorder is non-null decides which step a tap runs. startRecord releases any
 * earlier player before building a MediaRecorder, and stopAndPlay releases the recorder before
 * opening a MediaPlayer on the same file, so after each tap only one of the two is held. onDestroy
 * releases whatever is left. Subclasses inherit all of this, and their class name picks their
 * file.
 */
package com.selvarex.cat.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.widget.Button

import java.io.File

/**
 * Recording screen: the first tap records from the microphone into a file in the app's storage, the
 * next tap stops and plays the recording back.
 */
open class CatActivity : Activity() {

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recordFile: File
    var recorder: MediaRecorder? = null
    var player: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The runtime class names the file, so a PeopleActivity writes PeopleActivity.3gp and
        // leaves CatActivity.3gp alone.
        recordFile = File(filesDir, javaClass.simpleName + ".3gp")
        val button = Button(this)
        button.text = "开始录音"
        button.setOnClickListener {
            // A non-null recorder means a recording is under way, so this tap has to stop it.
            if (recorder == null) {
                startRecord()
                button.text = "停止并播放"
            } else {
                stopAndPlay()
                button.text = "开始录音"
            }
        }
        setContentView(button)
    }

    @Suppress("DEPRECATION")
    private fun startRecord() {
        // The earlier playback is released before the file it reads is overwritten by the new
        // recording.
        player?.release()
        player = null
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(recordFile.path)
            // MediaRecorder needs the source, format, encoder and file set before prepare, and
            // prepare before start, or it throws IllegalStateException.
            prepare()
            start()
        }
    }

    private fun stopAndPlay() {
        // stop finishes writing the file, so the player below reads a complete recording.
        recorder?.stop()
        recorder?.release()
        // Clearing the field makes the next tap start a new recording.
        recorder = null
        player = MediaPlayer().apply {
            setDataSource(recordFile.path)
            prepare()
            start()
        }
    }

    override fun onDestroy() {
        recorder?.release()
        player?.release()
        super.onDestroy()
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CatActivity::class.java))
        }
    }
}
