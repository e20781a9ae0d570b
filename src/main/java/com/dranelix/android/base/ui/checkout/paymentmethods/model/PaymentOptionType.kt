package com.dranelix.android.base.ui.checkout.paymentmethods.model

import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.wcs.wallet.model.WalletItem

/** A way to pay the customer can pick on the payment methods screen. */
sealed interface PaymentOptionType {
    fun getPaymentMethod(): PaymentMethod
}

/** A method with nothing more to choose (cash on delivery, wire transfer...). */
data class PaymentOption(private val paymentMethod: PaymentMethod) : PaymentOptionType {
    override fun getPaymentMethod(): PaymentMethod = paymentMethod
}

/** PayPal, and whether to keep a billing agreement for next time. */
data class PaymentOptionPayPal(val saveBillingAgreementPayment: Boolean = false) : PaymentOptionType {
    override fun getPaymentMethod(): PaymentMethod = PaymentMethod.PAYPAL
}

/** PayPal through a billing agreement kept earlier. */
data class PaymentOptionPayPalBillingAgreement(val billingAgreement: String) : PaymentOptionType {
    override fun getPaymentMethod(): PaymentMethod = PaymentMethod.PAYPAL
}

/** A saved card; saveCard null when the customer was not asked. */
data class PaymentOptionCard(
    val cardDetails: WalletItem,
    val saveCard: Boolean? = null,
    val cvvEntered: Boolean = false
) : PaymentOptionType {
    override fun getPaymentMethod(): PaymentMethod = PaymentMethod.CREDIT_CARD
}
