package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.TaxType
import java.util.Locale

/** One line of the order, with the tax type its price note depends on and the locale of its prices. */
data class CheckoutOrderConfirmationOrderItem(
    val orderItem: OrderItem,
    val taxType: TaxType?,
    val locale: Locale
) : CheckoutOrderConfirmationListItem {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType =
        CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationOrderItem

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) =
        newItem is CheckoutOrderConfirmationOrderItem && newItem.orderItem.orderItemId == orderItem.orderItemId

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
}
