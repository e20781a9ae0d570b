package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.obrario.sdk.account.order.model.PaymentInstruction

/** How the order was paid: its payment instructions, the first one with the billing address. */
data class CheckoutOrderConfirmationBilling(
    val paymentInstructions: List<PaymentInstruction>
) : CheckoutOrderConfirmationListItem {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType =
        CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationBilling

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) = newItem is CheckoutOrderConfirmationBilling

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
}
