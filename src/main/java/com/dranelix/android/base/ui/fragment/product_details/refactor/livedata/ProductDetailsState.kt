/*
 * Sealed screen state for product details: Loaded carries the built section items, while Error is
 * a singleton with no data.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents

sealed class ProductDetailsState {
    /**
     * Being a data class, two Loaded values compare equal when their item lists are equal.
     */
    data class Loaded(val details: List<ProductDetailsItem<ViewHolderListener<SectionEvents>>>) : ProductDetailsState()
    object Error: ProductDetailsState()
}
