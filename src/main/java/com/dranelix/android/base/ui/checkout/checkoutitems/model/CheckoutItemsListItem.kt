package com.dranelix.android.base.ui.checkout.checkoutitems.model

import com.dranelix.android.base.ui.base.model.ListItem

/**
 * A row of the checkout's order items sheet.
 */
interface CheckoutItemsListItem : ListItem {

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}
