package com.dranelix.domain.bag.extensions

import com.obrario.sdk.account.order.model.ProtocolData

private const val BILLING_AGREEMENT = "billingAgreement"

/** The PayPal billing agreement a payment instruction carries, or null when it has none. */
fun List<ProtocolData>.getBillingAgreement(): String? =
    firstOrNull { it.name == BILLING_AGREEMENT && !it.value.isNullOrEmpty() }?.value
