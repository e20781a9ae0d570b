/*
 * Wraps the order's shipping address as an order confirmation row.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.obrario.sdk.account.address.model.Address

/** Where the order ships to. */
data class CheckoutOrderConfirmationShippingAddress(val address: Address) : CheckoutOrderConfirmationListItem {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType =
        CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationShippingAddress

    /**
     * Any two shipping address rows count as the same row, whatever the address; a different
     * address counts only as changed contents through the data class equality below.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = newItem is CheckoutOrderConfirmationShippingAddress

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
}
