package com.dranelix.android.base.zlayer.features.productdetails.livedata

import com.dranelix.android.base.zlayer.features.productdetails.model.ProductPresentationDetails

/**
 * The details screen's three states. Only Loaded carries data, so Loading and Error are single
 * objects.
 */
sealed class ProductDetailsState {
    object Loading : ProductDetailsState()
    data class Loaded(val productPresentationDetails: ProductPresentationDetails) : ProductDetailsState()
    object Error : ProductDetailsState()
}
