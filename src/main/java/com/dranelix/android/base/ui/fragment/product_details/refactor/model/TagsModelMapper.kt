package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/** The product's categories that can be opened as lists: a name to show and an address to open. */
class TagsModelMapper @Inject constructor() : ModelMapper {

    fun get(details: ProductDetails): ProductDetailsTags =
        ProductDetailsTags(details.categories.filter { it.label.isNotBlank() && it.urlKeyword.isNotBlank() })
}
