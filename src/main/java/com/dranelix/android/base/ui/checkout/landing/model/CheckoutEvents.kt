package com.dranelix.android.base.ui.checkout.landing.model

/** One-off events the checkout view model emits for its screen to act on. */
sealed interface CheckoutEvents
