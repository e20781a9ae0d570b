/*
 * Turns a loaded product into the part number section; PartNumberModelMapper builds the whole item
 * and the factory adds nothing.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.PartNumberModelMapper
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPartNumber
import com.obrario.sdk.product.model.ProductDetails

class PartNumberFactory @Inject constructor(private val mapper: PartNumberModelMapper) : ItemFactory<ProductDetails, ProductDetailsPartNumber> {
    /**
     * Delegates straight to the mapper; the factory holds no state.
     */
    fun create(input: ProductDetails): ProductDetailsPartNumber = mapper.get(input)
}
