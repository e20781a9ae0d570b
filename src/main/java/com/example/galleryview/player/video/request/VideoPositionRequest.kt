package com.example.galleryview.player.video.request

/** The position, in milliseconds, a gallery page's video is to play from. */
data class VideoPositionRequest(val position: Long)
