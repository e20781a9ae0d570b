package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.product.model.Colour

/**
 * What the checkout footer shows: the number of items, the first colours for its thumbnails and
 * the total to pay.
 */
data class CheckoutFooterInformation(
    val itemsCount: Int,
    val colours: List<Colour>,
    val grandTotal: Amount?
)
