package com.dranelix.android.base.ui.model.pojo

import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary

/**
 * The cells of a featured products carousel: the teaser as a leading header, products (or wish
 * list skus), and placeholders while loading.
 */
sealed class CarouselProductsItem {

    data class Header(val teaser: YNAPTeaser) : CarouselProductsItem()

    data class Product(
        val productSummary: ProductSummary,
        val isRecentlyViewed: Boolean,
        val isHomepage: Boolean
    ) : CarouselProductsItem()

    data class Sku(
        val skuSummary: SkuSummary,
        val isRecentlyViewed: Boolean,
        val isHomepage: Boolean
    ) : CarouselProductsItem()

    object Placeholder : CarouselProductsItem()
}
