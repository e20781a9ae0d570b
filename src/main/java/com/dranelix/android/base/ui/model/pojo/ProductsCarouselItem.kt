/*
 * Sealed set of entries a product carousel can show: a placeholder, a header built from a teaser,
 * or a product wrapped in one of two summary models.
 */
package com.dranelix.android.base.ui.model.pojo

import com.dranelix.api.client.lad.pojo.product.Summaries
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.ProductSummary

sealed class ProductsCarouselItem {
    object Placeholder : ProductsCarouselItem()

    data class Header(val teaser: YNAPTeaser) : ProductsCarouselItem()

    data class LadProduct(
        val productSummary: Summaries,
    ) : ProductsCarouselItem()

    data class WcsProduct(val productSummary: ProductSummary) : ProductsCarouselItem()
}
