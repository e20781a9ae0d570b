package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import java.io.Serializable

/**
 * What the size selector and the size help screens need of a product: the product, who is
 * shopping and whom to contact, and the colour and size chosen so far (-1: none).
 */
data class SizeScreensRequest(
        val productDetails: ProductDetails,
        val isLuxuryWatch: Boolean,
        val userType: ProductDetailsUserType,
        val email: String,
        val phone: String,
        val personalShopperName: String,
        val selectedColour: Colour?,
        val selectedSkuPosition: Int
) : Serializable
