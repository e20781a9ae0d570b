package com.dranelix.domain.bag.extensions

import androidx.annotation.StringRes
import com.dranelix.domain.R
import com.obrario.sdk.account.order.model.PaymentMethod

/** What the screens need to know about a payment method: its label and its kind. */
object PaymentMethodExtensions {

    /** The method's label, or null for a method the app does not know. */
    @StringRes
    fun getLabel(paymentMethod: PaymentMethod?): Int? = when (paymentMethod) {
        PaymentMethod.CREDIT_CARD -> R.string.payment_method_label_credit_card
        PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS -> R.string.payment_method_label_paypal
        PaymentMethod.STORE_CREDIT -> R.string.payment_method_label_store_credit
        PaymentMethod.COD -> R.string.payment_method_label_cod
        PaymentMethod.ALIPAY -> R.string.payment_method_label_alipay
        PaymentMethod.PAYEASE, PaymentMethod.PAYEASE_INTERNATIONAL -> R.string.payment_method_label_payease
        PaymentMethod.WIRE_TRANSFER -> R.string.payment_method_label_wire_transfer
        PaymentMethod.UNKNOWN, null -> null
    }

    fun isPayPal(paymentMethod: PaymentMethod?): Boolean =
        paymentMethod == PaymentMethod.PAYPAL || paymentMethod == PaymentMethod.PAYPAL_EXPRESS

    fun isCreditCard(paymentMethod: PaymentMethod?): Boolean = paymentMethod == PaymentMethod.CREDIT_CARD
}
