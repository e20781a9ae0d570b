package com.dranelix.android.base.zlayer.features.productdetails.livedata

import com.dranelix.android.base.zlayer.features.productdetails.model.SelectedGalleryItem

/**
 * The only navigation the details screen raises: opening the full-screen gallery at the selected
 * item.
 */
sealed class ProductDetailsNavigation {
    data class NavigateToFullScreenGallery(val selectedGalleryItem: SelectedGalleryItem) : ProductDetailsNavigation()
}
