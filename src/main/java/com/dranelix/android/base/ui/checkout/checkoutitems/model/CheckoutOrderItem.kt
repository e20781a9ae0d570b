package com.dranelix.android.base.ui.checkout.checkoutitems.model

import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.TaxType

/**
 * One line of the order in the checkout's items sheet, or an empty placeholder row while the bag
 * is loading or could not be had.
 */
data class CheckoutOrderItem(
    val isPlaceholder: Boolean,
    val orderItem: OrderItem? = null,
    val taxType: TaxType? = null,
    val isTon: Boolean = false
) : CheckoutItemsListItem
