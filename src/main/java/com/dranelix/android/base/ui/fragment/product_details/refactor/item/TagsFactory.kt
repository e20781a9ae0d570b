/*
 * Builds the tags section by handing the whole ProductDetails to the injected TagsModelMapper and
 * returning its result unchanged.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsTags
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.TagsModelMapper
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class TagsFactory @Inject constructor(private val mapper: TagsModelMapper) : ItemFactory<ProductDetails, ProductDetailsTags> {

    fun create(input: ProductDetails): ProductDetailsTags = mapper.get(input)
}
