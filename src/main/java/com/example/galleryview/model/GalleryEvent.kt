package com.example.galleryview.model

import android.os.Bundle

/** What the gallery tells its host: its state to open full screen with, or the page now shown. */
sealed class GalleryEvent {
    data class SaveStateEvent(val bundle: Bundle) : GalleryEvent()

    data class GalleryPositionEvent(val position: Int) : GalleryEvent()
}
