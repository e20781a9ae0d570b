package com.example.galleryview.model

/** The gallery's host, told of the gallery's events. */
interface EventHandler {
    fun handle(event: GalleryEvent)
}
