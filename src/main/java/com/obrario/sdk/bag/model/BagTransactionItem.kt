package com.obrario.sdk.bag.model

import java.io.Serializable

/** A product size to put in the bag, how many, and the reservation it comes from if any. */
data class BagTransactionItem @JvmOverloads constructor(
    val partNumber: String,
    val quantity: Int,
    val reservationId: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 7305628851427015843L
    }
}
