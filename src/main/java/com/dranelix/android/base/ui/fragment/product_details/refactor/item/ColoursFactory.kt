/*
 * Turns a loaded product into the colours section; ColoursModelMapper builds the whole item and
 * the factory adds nothing.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ColoursModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsColours
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class ColoursFactory @Inject constructor(private val mapper: ColoursModelMapper) : ItemFactory<ProductDetails, ProductDetailsColours> {

    /**
     * Delegates straight to the mapper; the factory holds no state.
     */
    fun create(input: ProductDetails): ProductDetailsColours = mapper.get(input)
}
