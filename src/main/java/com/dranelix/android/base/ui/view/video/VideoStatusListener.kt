package com.dranelix.android.base.ui.view.video

import android.media.MediaPlayer

/**
 * Receives a video's playback state: loading, started (with its player), failed or finished.
 */
interface VideoStatusListener {
    fun onVideoLoading()
    fun onVideoStart(player: MediaPlayer)
    fun onVideoError()
    fun onVideoFinish()
}
