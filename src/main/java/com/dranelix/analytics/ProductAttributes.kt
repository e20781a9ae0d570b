package com.dranelix.analytics

/**
 *Data Class to name the parameters productAttributes
 */
internal data class ProductAttributes private constructor(
    val position: Int?,
    val idsList: ArrayList<String>?,
    val promotionsList: ArrayList<String>?,
    val saleFlag: String?,
    val discountPercent: Int?,
    val productAge: Int?,
    val stock: String?
) {

    /**
     * The Builder class is used for creating ProductAttributes objects.
     * To make a ProductAttributes object build it with a Builder.
     * An Example
     *val productAttributes = ProductAttributes.Builder()
    .position(1)
    .idsList(arrayListOf("COLOR","STYLE"))
    .promotionsList(arrayListOf("PROMO1","PROMO2"))
    .saleFlag("YES")
    .discountPercent(10)
    .productAge(2)
    .stock("INSTOCK")
    .build()
     */
    class Builder {
        /**
         * All attributes default to null, and any of them may be left unset.
         */
        private var position: Int? = null
        private var idsList: ArrayList<String>? = null
        private var promotionsList: ArrayList<String>? = null
        private var saleFlag: String? = null
        private var discountPercent: Int? = null
        private var productAge: Int? = null
        private var stock: String? = null

        fun position(position: Int?) =
            apply { this.position = position }

        /**
         * The list is stored by reference, not copied. The caller's later edits are visible in the
         * built object. The same holds for promotionsList.
         */
        fun idsList(idsList: ArrayList<String>?) =
            apply { this.idsList = idsList }

        fun promotionsList(promotionsList: ArrayList<String>?) =
            apply { this.promotionsList = promotionsList }

        fun saleFlag(saleFlag: String?) =
            apply { this.saleFlag = saleFlag }

        /**
         * No range check is made, so values such as -5 or 150 are kept as given.
         */
        fun discountPercent(discountPercent: Int?) =
            apply { this.discountPercent = discountPercent }

        fun productAge(productAge: Int?) =
            apply { this.productAge = productAge }

        fun stock(stock: String?) =
            apply { this.stock = stock }

        /**
         * Nothing is validated. Position, discountPercent and productAge may be null, negative or
         * any Int.
         */
        fun build() = ProductAttributes(
            position,
            idsList,
            promotionsList,
            saleFlag,
            discountPercent,
            productAge,
            stock
        )
    }
}
