/*
 * Copies the product's partNumber into the part number section item; nothing else of the product
 * is read.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/** The product code row of a product. */
class PartNumberModelMapper @Inject constructor() : ModelMapper {
    fun get(input: ProductDetails): ProductDetailsPartNumber = ProductDetailsPartNumber(input.partNumber)
}
