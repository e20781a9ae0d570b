package com.example.galleryview

import com.dranelix.android.apps.R

/** The gallery library's string resources, under its own names. */
object StringResources {
    const val gallery__image_ratio = R.string.gallery__image_ratio
    const val gallery__ratio = R.string.gallery__ratio
}
