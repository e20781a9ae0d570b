package com.obrario.sdk.account.order.model

/** How an order is paid; UNKNOWN for a method the app does not offer. */
enum class PaymentMethod {
    CREDIT_CARD,
    PAYPAL,
    PAYPAL_EXPRESS,
    STORE_CREDIT,
    COD,
    ALIPAY,
    PAYEASE,
    PAYEASE_INTERNATIONAL,
    WIRE_TRANSFER,
    UNKNOWN;

    /** The method's name as the commerce API sends it. */
    val method: String get() = name
}
