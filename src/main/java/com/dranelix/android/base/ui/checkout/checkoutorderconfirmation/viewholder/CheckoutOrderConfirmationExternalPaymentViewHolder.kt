/*
 * Binds the pay-now row of the order confirmation list, where the item's redirect URL and bank
 * redirect URLs are captured at bind time and sent in a PayNowClicked event when the button is
 * tapped.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.viewholder

import com.dranelix.android.base.databinding.ViewtagCheckoutPayNowItemBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationExternalPayment
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationSectionEvents
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.PayNowClicked

class CheckoutOrderConfirmationExternalPaymentViewHolder(override val binding: ViewtagCheckoutPayNowItemBinding,
                                           override val handler: ViewHolderListener<CheckoutOrderConfirmationSectionEvents>)
    : BaseListItemInputViewHolder<CheckoutOrderConfirmationExternalPayment, CheckoutOrderConfirmationSectionEvents>(binding) {

    override fun bind(input: CheckoutOrderConfirmationExternalPayment) {
        with(binding) {
            checkoutPayNowButton.setOnClickListener {
                // The URLs come from the input captured when this listener was set, so rebinding
                // with a new item replaces the listener along with its captured values.
                handler.handle(PayNowClicked(input.redirectUrl, input.payEaseBankRedirectUrls))
            }
        }
    }
}
