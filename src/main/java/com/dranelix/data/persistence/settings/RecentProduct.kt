package com.dranelix.data.persistence.settings

import com.obrario.sdk.product.model.ProductSummary

/** A product the user viewed and when, in milliseconds. */
data class RecentProduct(val product: ProductSummary, val viewTime: Long)
