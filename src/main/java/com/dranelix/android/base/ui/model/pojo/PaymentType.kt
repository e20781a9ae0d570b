package com.dranelix.android.base.ui.model.pojo

import androidx.annotation.DrawableRes
import com.dranelix.android.base.R

/**
 * A payment method or card brand, named as the back end names it ([type]).
 */
enum class PaymentType(val type: String) {
    PAYPAL("PayPal"),
    ALIPAY("AliPay"),
    PAYEASE("PayEase"),
    VISA("Visa"),
    VISA_ELECTRON("VisaElectron"),
    MASTERCARD("Mastercard"),
    MAESTRO("Maestro"),
    AMERICAN_EXPRESS("AmericanExpress"),
    JCB("JCB"),
    DISCOVER("Discover"),
    DINERS("Diners"),
    DELTA("Delta"),
    CARTE_BLEUE("CarteBleue"),
    COD("Cod"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Card number prefixes of the brands that can be told from the number alone.
         */
        private val MAPPING = linkedMapOf(
                "^3[47][0-9]{5,}$" to AMERICAN_EXPRESS,
                "^4[0-9]{6,}([0-9]{3})?$" to VISA,
                "^(5[1-5][0-9]{4}|677189)[0-9]{5,}$" to MASTERCARD,
                "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$" to JCB
        )

        /**
         * The brand of a card number; UNKNOWN when no prefix matches.
         */
        fun cardType(cardNumber: String): PaymentType =
                MAPPING.entries.firstOrNull { it.key.toRegex().matches(cardNumber) }?.value ?: UNKNOWN

        /**
         * The type named by [type], ignoring case ("visa" gives VISA); UNKNOWN for any other name.
         */
        fun from(type: String?): PaymentType = values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: UNKNOWN

        /**
         * The icon of the payment type named by [code]; a transparent colour for the types that
         * have none.
         */
        @DrawableRes
        fun getPaymentTypeIcon(code: String?): Int = when (from(code)) {
            PAYPAL -> R.drawable.ic_payment_paypal
            ALIPAY -> R.drawable.ic_payment_alipay
            PAYEASE -> R.drawable.ic_payment_payease
            VISA, VISA_ELECTRON -> R.drawable.ic_payment_visa
            MASTERCARD -> R.drawable.ic_payment_mastercard
            MAESTRO -> R.drawable.ic_payment_maestro
            AMERICAN_EXPRESS -> R.drawable.ic_payment_amex
            JCB -> R.drawable.ic_payment_jcb
            DISCOVER -> R.drawable.ic_payment_discover
            DINERS, DELTA, CARTE_BLEUE, COD, UNKNOWN -> android.R.color.transparent
        }
    }
}
