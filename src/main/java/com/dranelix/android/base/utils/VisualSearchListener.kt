package com.dranelix.android.base.utils

/**
 * Told which visual search entry the user chose in the search suggestions.
 */
interface VisualSearchListener {
    fun onVisualSearchCameraClick()

    fun onVisualSearchUploadPhotoClick()
}
