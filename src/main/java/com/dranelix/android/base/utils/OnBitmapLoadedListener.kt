package com.dranelix.android.base.utils

import android.graphics.Bitmap

/** Told when ImageUtils.loadIntoBitmap has the bitmap. */
interface OnBitmapLoadedListener {
    fun onBitmapLoaded(bitmap: Bitmap)
}
