/*
 * Builds the sizes information section by passing only the product's colour list to the injected
 * mapper.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsSizesInformation
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizesInformationModelMapper
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class SizesInformationFactory @Inject constructor(private val mapper: SizesInformationModelMapper) :
    ItemFactory<ProductDetails, ProductDetailsSizesInformation> {

    /**
     * No selected colour or other product field reaches the mapper; it sees the colours alone.
     */
    fun create(input: ProductDetails): ProductDetailsSizesInformation = mapper.get(input.colours)
}
