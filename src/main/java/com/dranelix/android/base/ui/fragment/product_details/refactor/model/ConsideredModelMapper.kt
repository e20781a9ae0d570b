/*
 * Maps a product to the considered section. Its only field is whether the injected helper finds
 * the considered attribute among the product's attributes.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.domain.product.ConsideredProductHelper
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class ConsideredModelMapper @Inject constructor(
    private val consideredProductHelper: ConsideredProductHelper
) : ModelMapper {

    fun get(details: ProductDetails): ProductDetailsConsidered =
        ProductDetailsConsidered(consideredProductHelper.hasConsideredAttribute(details.attributes))
}
