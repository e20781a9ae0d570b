package com.dranelix.android.base.ui.video_player

import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The player screen's player reports the five states the screen's spinner and controller read:
 * loading a new source counts as preparing (not buffering) until it has once been ready, and the
 * controller's play and pause reach the player.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlayerTest {

    private val states = mutableListOf<Pair<Boolean, Int>>()
    private val player = MediaPlayer(
        ExtractorRendererBuilder(RuntimeEnvironment.getApplication(), "test", Uri.parse("file:///nonexistent/video.mp4"))
    ).apply {
        addListener(object : MediaPlayer.Listener {
            override fun onStateChanged(playWhenReady: Boolean, playbackState: Int) {
                states.add(playWhenReady to playbackState)
            }

            override fun onError(e: Exception) = Unit

            override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) = Unit
        })
    }

    @After
    fun release() = player.release()

    @Test
    fun loadingANewSourceIsPreparingAndTheControllerStartsAndPausesIt() {
        player.prepare()
        assertEquals(false to MediaPlayer.STATE_PREPARING, states.last())

        val control = player.playerControl
        control.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(control.isPlaying)
        assertTrue(states.contains(true to MediaPlayer.STATE_PREPARING))
        assertFalse(states.any { it.second == MediaPlayer.STATE_BUFFERING })

        control.pause()
        assertFalse(control.isPlaying)
    }
}
