package com.dranelix.domain.checkout.model

import com.obrario.sdk.bag.model.Bag

/** What placing the order sends: the bag, the customer's choices and the payment's extras. */
data class CompleteCheckout(
    val hasUserAcceptedDduConsents: Boolean,
    val enableRiskified: Boolean,
    val saveCard: Boolean,
    val cvv: String?,
    val returnUrl: String?,
    val cancelUrl: String?,
    val bag: Bag?,
    val payPalFingerPrint: String? = null,
    val paymentMethodHeader: Map<String, String>? = null,
)
