/*
 * Builds the share section item from product details by passing them straight to ShareModelMapper.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsShare
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ShareModelMapper
import com.obrario.sdk.product.model.ProductDetails

class ShareFactory @Inject constructor(private val mapper: ShareModelMapper) : ItemFactory<ProductDetails, ProductDetailsShare> {
    /**
     * There is no logic of its own; the result is whatever the mapper returns for this input.
     */
    fun create(input: ProductDetails): ProductDetailsShare = mapper.get(input)
}
