package com.dranelix.android.base.utils.legacy

import com.dranelix.api.client.lad.pojo.product.Summaries

/**
 * The legacy (LAD) products of the home page's What's New or EIP preview carousel.
 */
class EventCarouselProductData {

    var carouselProductsData: List<Summaries> = emptyList()
}
