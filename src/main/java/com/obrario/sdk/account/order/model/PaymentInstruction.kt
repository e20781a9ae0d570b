package com.obrario.sdk.account.order.model

import java.io.Serializable

/** How (part of) an order is paid: the method, the card token for a card, and the amount. */
data class PaymentInstruction(
    val id: String = "",
    val paymentMethod: PaymentMethod = PaymentMethod.UNKNOWN,
    val cardToken: String? = null,
    val amount: Amount? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 2911820497634557211L
    }
}
