/*
 * Checkout event that carries the whole Bag, never null.
 */
package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.bag.model.Bag

data class OpenShippingMethod(val bag: Bag) : CheckoutEvents
