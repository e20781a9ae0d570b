package com.dranelix.android.base.zlayer.features.productdetails.model

import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails

/**
 * What the product details screen shows of a product: title, the product with its selected
 * colour, that colour's price and the short description.
 */
data class ProductPresentationDetails(
        val title: String?,
        val productDetails: ProductDetails,
        val selectedColour: Colour,
        val currentPrice: Price?,
        val shortDescription: String?
)
