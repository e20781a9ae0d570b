package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model

import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.utils.ConfigurationMessage
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl

/**
 * The head row of the order confirmation: the order number, the email the confirmation goes to,
 * the country's message and, when the payment still has to be made outside the app, where to.
 */
data class CheckoutOrderConfirmationInfo(
    val orderNumber: String,
    val orderConfirmationId: String?,
    val configurationMessage: ConfigurationMessage?,
    val isExternalPaymentRequired: Boolean,
    val redirectUrl: String,
    val payEaseBankRedirectUrls: List<PayEaseBankRedirectUrl>?
) : CheckoutOrderConfirmationListItem {

    override val sectionViewType: CheckoutOrderConfirmationSectionViewType =
        CheckoutOrderConfirmationSectionViewType.CheckoutOrderConfirmationInfo

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM) =
        newItem is CheckoutOrderConfirmationInfo && newItem.orderNumber == orderNumber

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM) = this == newItem
}
