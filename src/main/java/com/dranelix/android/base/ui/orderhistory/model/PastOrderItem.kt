package com.dranelix.android.base.ui.orderhistory.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.obrario.sdk.account.order.model.Order

/** A row of the past orders: one order, known by its id. */
data class PastOrderItem(val order: Order) : ListItem {

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
        newItem is PastOrderItem && newItem.order.orderId == order.orderId

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = newItem == this
}
