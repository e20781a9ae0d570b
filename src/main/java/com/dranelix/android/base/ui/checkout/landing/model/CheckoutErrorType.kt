package com.dranelix.android.base.ui.checkout.landing.model

/** The failures the checkout screen treats apart from a plain error. */
enum class CheckoutErrorType {
    ShippingRestriction,
    InvalidAddress
}
