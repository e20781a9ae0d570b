package com.dranelix.android.base.zlayer.features.productdetails.mapper

import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.zlayer.features.productdetails.model.ProductPresentationDetails
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails

/**
 * A product as the details screen shows it: titled by its designer, on its selected colour (the
 * first one when none is selected), priced by that colour or else by the product.
 */
class ProductPresentationDetailsMapper {

    fun map(productDetails: ProductDetails): ProductPresentationDetails {
        val colour = productDetails.getSelectedColour() ?: productDetails.colours.firstOrNull() ?: Colour()
        return ProductPresentationDetails(
                title = productDetails.designerName,
                productDetails = productDetails,
                selectedColour = colour,
                currentPrice = colour.price ?: productDetails.pricing,
                shortDescription = productDetails.name
        )
    }
}
