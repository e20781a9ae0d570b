package com.obrario.sdk.bag.model

import com.obrario.sdk.account.order.model.PaymentMethod
import java.io.Serializable

/** A payment method the bag can be paid with: the method, its description and, for cards, the brands taken. */
data class PaymentInformation(
    val paymentMethod: PaymentMethod = PaymentMethod.UNKNOWN,
    val description: String? = null,
    val cardTypes: List<CardType> = emptyList()
) : Serializable {

    /** The card brands this method takes ([cardTypes]). */
    val acceptedCardTypes: List<CardType> get() = cardTypes

    companion object {
        private const val serialVersionUID = -2335618470911274316L
    }
}
