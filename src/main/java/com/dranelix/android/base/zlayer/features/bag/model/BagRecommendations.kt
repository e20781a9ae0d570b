package com.dranelix.android.base.zlayer.features.bag.model

import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.SkuSummary

/**
 * The products shown under the bag: those viewed lately and those recommended for them.
 */
data class BagRecommendations(
    val recentProducts: List<ProductSummary>,
    val products: List<SkuSummary>
)
