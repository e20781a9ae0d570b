package com.example.galleryview

/**
 * What the gallery does when the screen holding it resumes, pauses or goes away.
 */
internal interface EventReceiver {
    fun onResume()

    fun onPause()

    fun onDestroy()
}
