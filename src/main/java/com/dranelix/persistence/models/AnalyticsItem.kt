package com.dranelix.persistence.models

import java.math.BigDecimal

/**
 * A product as the analytics events report it (one entry of an event's item list).
 */
data class AnalyticsItem(
    val id: String,
    val name: String? = null,
    val category: String? = null,
    val category2: String? = null,
    val category3: String? = null,
    val colourVariant: String? = null,
    val designer: String? = null,
    val price: BigDecimal? = null,
    val bestPrice: BigDecimal? = null,
    val retailPrice: BigDecimal? = null,
    val discount: BigDecimal? = null,
    val currency: String? = null,
    val quantity: Int? = null,
    val position: Int? = null,
    val size: String? = null,
    val sizeIntl: String? = null,
    val promotionDescription: String? = null,
    val season: String? = null,
    val department: String? = null,
    val stockStatus: String? = null,
    val saleStatus: String? = null,
    val gender: String? = null,
    val itemListName: String? = null,
) {
    /** Whether the product is sold below its price: a discount above zero. */
    fun hasDiscount(): Boolean = discount?.let { it.signum() > 0 } ?: false
}
