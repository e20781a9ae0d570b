/*
 * Holds a currency and three optional price figures as an immutable value that only the nested
 * Builder can create, because the constructor is private; any setter left uncalled leaves its
 * field null.
 */
package com.dranelix.analytics

data class ProductPrice private constructor(
    val currency: String?,
    val baseFullPrice: Float?,
    val basePrice: Float?,
    val basePriceGBP: Float?
) {
    class Builder{
        private var currency: String? = null
        private var baseFullPrice: Float? = null
        private var basePrice: Float? = null
        private var basePriceGBP: Float? = null

        fun currency(currency: String?) = apply { this.currency = currency}
        fun baseFullPrice(baseFullPrice: Float?) = apply { this.baseFullPrice = baseFullPrice }
        fun basePrice(basePrice: Float?) = apply { this.basePrice = basePrice }
        fun basePriceGBP(basePriceGBP: Float?) = apply { this.basePriceGBP = basePriceGBP }
        /**
         * Each call makes a new instance from the current values, so one builder can be adjusted
         * and built again.
         */
        fun build() = ProductPrice(currency, baseFullPrice,basePrice, basePriceGBP)
    }
}
