package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.bag.model.OrderItem

/** openBag: every item is restricted; clearCheckout: the signed-in checkout is to be cleared. */
data class OpenShippingRestrictions(
    val items: List<OrderItem>,
    val openBag: Boolean,
    val clearCheckout: Boolean,
) : CheckoutEvents
