package com.example.galleryview

import com.example.galleryview.event.gallery.request.GalleryEvent

/** A gallery answering its host's requests (its state, its state with the video's position, its page). */
interface GalleryLifecycle {
    fun handleEvent(event: GalleryEvent)
}
