package com.dranelix.android.base.ui.fragment.product_details.refactor.state

import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem

/**
 * The product details screen: loading, its sections, or the error view.
 */
sealed class ProductDetailsState {
    object Loading : ProductDetailsState()
    data class Loaded(val details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>) : ProductDetailsState()
    object Error : ProductDetailsState()
}
