package com.dranelix.domain.checkout.model

import com.obrario.sdk.account.order.model.PaymentMethod

/** A change to the bag's payment: its billing address, or what a payment redirect sent back. */
data class UpdatePaymentInstruction(
    val paymentMethod: PaymentMethod,
    val billingAddressId: String? = null,
    val payerID: String? = null,
    val redirectUrlOperationParameters: Map<String, String>? = null,
)
