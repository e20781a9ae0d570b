package com.obrario.sdk.product.model

import java.io.Serializable

/** A price in minor units: [amount] / [divisor] in [currency]. */
data class Price(
    val currency: String = "",
    val divisor: Int = 1,
    val amount: Long = 0,
    val roundedAmount: Long = 0,
    val wasAmount: Long? = null,
    val discountPercent: Int? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -4301398724021176547L
    }
}
