package com.dranelix.android.base.ui.checkout.landing.model

/**
 * The status of a checkout operation. A failure may say what kind it is and carry the message to
 * show.
 */
sealed class CheckoutStatus
