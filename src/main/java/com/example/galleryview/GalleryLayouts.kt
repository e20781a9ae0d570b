package com.example.galleryview

import com.dranelix.android.apps.R

/** The gallery library's layouts, under its own names. */
object GalleryLayouts {
    const val gallery__view_main = R.layout.gallery__view_main
    const val gallery__view_full_screen = R.layout.gallery__view_full_screen
}
