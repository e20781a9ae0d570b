package com.example.galleryview.event.gallery.request

/** What a host asks of the gallery: its state, its state with the video's position, or its page. */
sealed class GalleryEvent {
    object SaveRequest : GalleryEvent()
    object VideoRequest : GalleryEvent()
    object PositionRequest : GalleryEvent()
}
