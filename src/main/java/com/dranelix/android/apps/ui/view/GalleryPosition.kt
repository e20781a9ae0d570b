package com.dranelix.android.apps.ui.view

/**
 *
 * Small interface which should be added when you need position of gallery.
 * */
interface GalleryPosition {
    /**
     * Method should return current position.**/
    val currentPosition: Int
}
