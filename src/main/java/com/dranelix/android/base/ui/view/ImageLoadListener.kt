package com.dranelix.android.base.ui.view

import android.graphics.drawable.Drawable

/**
 * Told when an image has been loaded into its view, or has failed to load.
 */
interface ImageLoadListener {
    fun onImageLoad(resource: Drawable)

    fun onImageLoadFailed()
}
