package com.example.galleryview

import com.dranelix.android.apps.R

/** The gallery library's view ids, under its own names. */
object GalleryIds {
    const val imageCarousel = R.id.imageCarousel
    const val positionIndicator = R.id.positionIndicator
}
