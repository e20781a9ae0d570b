package com.dranelix.android.base.ui.checkout.landing.model

/**
 * The checkout operation a state belongs to.
 */
sealed class CheckoutTransactionType
