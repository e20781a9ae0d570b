package com.dranelix.android.base.ui.view

/**
 * Told when an image has loaded, so a view that showed a load error can recover from it.
 */
interface ImageRecoveredListener {
    fun onImageLoadRecovered()
}
