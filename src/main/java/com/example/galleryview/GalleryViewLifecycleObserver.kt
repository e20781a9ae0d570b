/*
 * Forwards destroy, pause and resume events from an androidx Lifecycle to the EventReceiver given
 * at construction. attach registers this observer and remembers the lifecycle so that detach can
 * unregister it later.
 */
package com.example.galleryview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

internal class GalleryViewLifecycleObserver(private val actionHandler: EventReceiver) :
    LifecycleObserver {
    private var lifecycle: Lifecycle? = null

    fun attach(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
    }

    fun detach() {
        // Safe-call makes detach a no-op when nothing is attached, so calling it twice does
        // nothing.
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        actionHandler.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        actionHandler.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        actionHandler.onResume()
    }
}
