/*
 * A one-off screen event with an order id and an optional number.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class CopyToClipboard(val orderId: String, val orderNumber: String?) : CheckoutEvents
