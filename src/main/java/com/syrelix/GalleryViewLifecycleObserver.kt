/*
 * Forwards Android lifecycle resume, pause and destroy events to an EventReceiver and ignores
 * every other event. attach registers the observer on one Lifecycle and remembers it so that
 * detach can unregister it.
 */
package com.syrelix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.example.galleryview.EventReceiver

internal class GalleryViewLifecycleObserver(private val actionHandler: EventReceiver) : LifecycleEventObserver {

    /**
     * Set by attach and cleared by detach; while it is null, detach does nothing.
     */
    private var lifecycle : Lifecycle? = null

    private fun resume() {
        actionHandler.onResume()
    }

    private fun pause() {
        actionHandler.onPause()
    }

    private fun destroy() {
        actionHandler.onDestroy()
    }

    fun attach(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    fun detach() {
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_PAUSE -> pause()
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> {}
        }
    }

}
