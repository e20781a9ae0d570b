package com.dranelix.android.base.ui.checkout.landing.model

/** The sections of the checkout that the customer fills in. */
enum class CheckoutSectionType {
    ShippingAddress,
    ShippingMethod,
    PackagingAndGifting,
    PaymentMethod,
    BillingAddress
}
