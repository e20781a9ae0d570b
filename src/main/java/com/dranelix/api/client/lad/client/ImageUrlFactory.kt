package com.dranelix.api.client.lad.client

import javax.inject.Inject
import com.dranelix.api.client.core.env.Brand

/**
 * Addresses of product pictures on the brand's site: one per product, view and size, in the
 * catalogue's layout `/images/products/{pid}/{pid}_{view}_{size}.jpg`.
 */
class ImageUrlFactory @Inject constructor(private val brand: Brand) {

    fun geImageUrl(productId: String, imageShot: ImageShot, imageSize: ImageSize): String =
        "${host(brand)}/images/products/$productId/${productId}_${imageShot.value}_${imageSize.value}.jpg"

    private fun host(brand: Brand): String = when (brand) {
        Brand.MRP -> "https://www.shop-one.example"
        Brand.NAP -> "https://www.shop-two.example"
        Brand.TON -> "https://www.shop-three.example"
    }
}
