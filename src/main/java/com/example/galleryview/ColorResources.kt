package com.example.galleryview

import com.dranelix.android.apps.R

/** The gallery library's colour resources, under its own names. */
object ColorResources {
    const val gallery__light = R.color.gallery__light
    const val gallery__placeholder_color = R.color.gallery__placeholder_color
}
