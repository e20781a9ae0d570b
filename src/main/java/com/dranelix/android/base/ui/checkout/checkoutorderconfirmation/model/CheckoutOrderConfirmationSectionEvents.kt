package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

/**
 * What a row of the order confirmation reports back to the screen.
 */
sealed class CheckoutOrderConfirmationSectionEvents
