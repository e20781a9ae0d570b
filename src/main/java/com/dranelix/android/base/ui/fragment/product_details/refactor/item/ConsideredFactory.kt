/*
 * Turns a loaded product into the considered section; ConsideredModelMapper builds the whole item
 * and the factory adds nothing.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ConsideredModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsConsidered
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class ConsideredFactory @Inject constructor(private val mapper: ConsideredModelMapper) : ItemFactory<ProductDetails, ProductDetailsConsidered> {

    /**
     * Delegates straight to the mapper; the factory holds no state.
     */
    fun create(input: ProductDetails): ProductDetailsConsidered = mapper.get(input)
}
