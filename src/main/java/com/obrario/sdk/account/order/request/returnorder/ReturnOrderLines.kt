package com.obrario.sdk.account.order.request.returnorder

import java.io.Serializable

/** One order line to send back: the product size, how many, the reason code chosen and, for an exchange, the size wanted instead. */
data class ReturnOrderLines(val partNumber: String, val quantity: Int, val reasonCode: String?, val exchangePartNumber: String? = null) : Serializable {
    companion object {
        private const val serialVersionUID = -872264571530126101L
    }
}
