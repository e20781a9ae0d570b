package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationListItem
import com.obrario.sdk.bag.model.Bag

class CheckoutOrderConfirmationShipmentsFactory(
    private val orderItemFactory: CheckoutOrderConfirmationOrderItemFactory
) {

    /** One row per line of the order, with the bag's tax type; none without a bag. */
    fun create(bag: Bag?, countryIso: String, languageIso: String): List<CheckoutOrderConfirmationListItem> =
        bag?.orderItems.orEmpty().map { orderItem ->
            orderItemFactory.create(orderItem, bag?.taxType, countryIso, languageIso)
        }
}
