package com.dranelix.analytics

/**
 *Data Class to name the parameters Product
 */
internal data class Product private constructor(
    val productInfo: ProductInfo?,
    val productAttributes: ProductAttributes?,
    val productPrice: ProductPrice?
) {

    /**
     * The Builder class is used for creating Product objects.
     * To make a Product object build it with a Builder.
     * An Example
     *val product = Product.Builder()
    .productInfo(productInfo)
    .productAttributes(productAttributes)
    .productPrice(productPrice)
    .build()
     */
    class Builder {
        /**
         * Every part starts as null and may stay unset.
         */
        private var productInfo: ProductInfo? = null
        private var productAttributes: ProductAttributes? = null
        private var productPrice: ProductPrice? = null

        fun productInfo(productInfo: ProductInfo?) =
            apply { this.productInfo = productInfo }

        fun productAttributes(productAttributes: ProductAttributes?) =
            apply { this.productAttributes = productAttributes }

        fun productPrice(productPrice: ProductPrice?) =
            apply { this.productPrice = productPrice }

        /**
         * The constructor is private, so objects are made here. The three parts are passed as set,
         * null included, with no checks.
         */
        fun build() = Product(productInfo, productAttributes, productPrice)
    }
}
