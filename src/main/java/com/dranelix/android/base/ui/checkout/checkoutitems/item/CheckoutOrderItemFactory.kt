package com.dranelix.android.base.ui.checkout.checkoutitems.item

import com.dranelix.android.base.ui.checkout.checkoutitems.model.CheckoutItemsListItem
import com.dranelix.android.base.ui.checkout.checkoutitems.model.CheckoutOrderItem
import com.dranelix.api.client.core.env.Brand
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/**
 * The rows of the checkout's items sheet: one per line of the bag, with the bag's tax type.
 */
class CheckoutOrderItemFactory @Inject constructor(private val brand: Brand) {

    fun create(bag: Bag?, countryIso: String, languageIso: String): List<CheckoutItemsListItem> =
        bag?.orderItems.orEmpty().map { orderItem ->
            CheckoutOrderItem(
                isPlaceholder = false,
                orderItem = orderItem,
                taxType = bag?.taxType,
                isTon = brand.isTon
            )
        }
}
