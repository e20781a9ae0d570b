/*
 * Section event with an order id and a nullable order number.
 */
package com.dranelix.android.base.ui.checkout.landing.model

data class OnCopyToClipboard(val orderId: String, val orderNumber: String?) : SectionEvents
