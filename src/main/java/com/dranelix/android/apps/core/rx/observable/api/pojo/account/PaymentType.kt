/*
 * Lists payment methods with their display names and maps raw strings to them. cardType matches a
 * card number against regex patterns, from matches the name without regard to case, and
 * getPaymentTypeIcon goes through from to pick a resource.
 */
package com.dranelix.android.apps.core.rx.observable.api.pojo.account

import com.dranelix.android.apps.R

enum class PaymentType(val type: String) {
    PAYPAL("PayPal"),
    ALIPAY("AliPay"),
    PAYEASE("PayEase"),
    VISA("Visa"),
    MASTERCARD("Mastercard"),
    MAESTRO("Maestro"),
    AMERICAN_EXPRESS("AmericanExpress"),
    JCB("JCB"),
    DISCOVER("Discover"),
    COD("Cod"),
    UNKNOWN("Unknown"), ;

    companion object {
        /**
         * The four patterns start with different digit prefixes, so at most one can match and
         * HashMap order does not matter; for example, "4111111111111111" is a 4 followed by
         * fifteen digits and matches only VISA.
         */
        private val MAPPING = hashMapOf(
                "^3[47][0-9]{5,}$" to AMERICAN_EXPRESS,
                "^4[0-9]{6,}([0-9]{3})?$" to VISA,
                "^(5[1-5][0-9]{4}|677189)[0-9]{5,}$" to MASTERCARD,
                "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$" to JCB
        )

        /**
         * Returns only AMERICAN_EXPRESS, VISA, MASTERCARD, JCB or UNKNOWN; each pattern is
         * compiled again on every call.
         */
        fun cardType(cardType: String): PaymentType {
            MAPPING.keys
                    .forEach { key ->
                        if (key.toRegex().matches(cardType)) {
                            return MAPPING[key] ?: UNKNOWN
                        }
                    }
            return UNKNOWN
        }

        fun from(type: String) = values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: UNKNOWN

        fun getPaymentTypeIcon(code: String): Int {
            return when (from(code)) {
                PAYPAL -> R.drawable.ic_payment_paypal
                ALIPAY -> R.drawable.ic_payment_alipay
                PAYEASE -> R.drawable.ic_payment_payease
                VISA -> R.drawable.ic_payment_visa
                MASTERCARD -> R.drawable.ic_payment_mastercard
                MAESTRO -> R.drawable.ic_payment_maestro
                AMERICAN_EXPRESS -> R.drawable.ic_payment_amex
                JCB -> R.drawable.ic_payment_jcb
                DISCOVER -> R.drawable.ic_payment_discover

                // COD and UNKNOWN have no icon and get a transparent color resource instead.
                COD -> android.R.color.transparent
                UNKNOWN -> android.R.color.transparent
            }
        }
    }
}
