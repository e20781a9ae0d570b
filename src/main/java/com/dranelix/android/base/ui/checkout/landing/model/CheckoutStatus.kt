package com.dranelix.android.base.ui.checkout.landing.model

import com.dranelix.core.resources.StringResource

/**
 * The status of a checkout operation. A failure may say what kind it is and carry the message to
 * show.
 */
sealed class CheckoutStatus

object Loading : CheckoutStatus()

object Success : CheckoutStatus()

data class Failed(
    val type: CheckoutErrorType? = null,
    val message: StringResource? = null
) : CheckoutStatus()

/** The failures the checkout screen treats apart from a plain error. */
enum class CheckoutErrorType {
    ShippingRestriction,
    InvalidAddress
}
