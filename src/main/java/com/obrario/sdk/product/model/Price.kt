package com.obrario.sdk.product.model

import java.io.Serializable

/** A price in minor units: [amount] / [divisor] in [currency]. */
data class Price(
    val currency: String = "",
    val divisor: Int = 1,
    val amount: Long = 0,
    val roundedAmount: Long = 0,
    val wasAmount: Long? = null,
    val discountPercent: Int? = null,
    val roundedWasAmount: Long? = null,
    /** The product is sold from this price (its sizes or colours cost more). */
    val fromPrice: Boolean = false,
    /** The lowest prices of the period before a reduction (Omnibus), exact and rounded. */
    val minPrice: Int? = null,
    val minPriceDiscount: Int? = null,
    val roundedMinPriceDiscount: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -4301398724021176547L
    }
}
