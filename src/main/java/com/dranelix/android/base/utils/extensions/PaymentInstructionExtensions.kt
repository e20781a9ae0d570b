package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOption
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionCard
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionPayPal
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionPayPalBillingAgreement
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionType
import com.dranelix.domain.bag.extensions.getBillingAgreement
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod

/**
 * The option the bag is paid with now, as the payment methods screen offers it: its saved card,
 * PayPal (through its billing agreement when it holds one) or the plain method; null when the bag
 * has no payment method yet (or a card instruction without its card).
 */
fun PaymentInstruction?.getSelectedPaymentOptionFromBag(): PaymentOptionType? = when (this?.paymentMethod) {
    null, PaymentMethod.UNKNOWN -> null
    PaymentMethod.CREDIT_CARD -> creditCardDetails?.let { PaymentOptionCard(it) }
    PaymentMethod.PAYPAL -> protocolData.getBillingAgreement()?.let { PaymentOptionPayPalBillingAgreement(it) } ?: PaymentOptionPayPal()
    else -> PaymentOption(paymentMethod)
}
