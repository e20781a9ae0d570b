package com.obrario.sdk.bag.model

import com.obrario.sdk.product.model.ProductDetails
import java.io.Serializable

/** A bag line taken out (or cut down) by the last recalculation, and why; [productDetails] shows what it was. */
data class RemovedItem(val partNumber: String = "", val quantity: Int = 0, val reason: String? = null,
                       val productDetails: ProductDetails? = null) : Serializable {
    constructor(partNumber: String, productDetails: ProductDetails?) : this(partNumber, 0, null, productDetails)

    companion object {
        private const val serialVersionUID = 1792830047710302317L
    }
}
