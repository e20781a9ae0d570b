/*
 * Checkout event that carries a single Checkout value, never null.
 */
package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.bag.model.Checkout

data class OpenCheckoutConfirmation(val checkout: Checkout) : CheckoutEvents
