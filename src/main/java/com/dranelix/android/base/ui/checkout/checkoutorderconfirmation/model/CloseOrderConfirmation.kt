package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

/** The customer is done with the confirmation. */
object CloseOrderConfirmation : CheckoutOrderConfirmationSectionEvents()
