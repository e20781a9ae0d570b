/*
 * Binds the final row of the order confirmation list, where tapping the continue button sends a
 * CloseOrderConfirmation event to the shared handler, which decides what closing does.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.viewholder

import com.dranelix.android.base.databinding.ViewtagCheckoutFinishItemBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationSectionEvents
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CloseOrderConfirmation

class CheckoutOrderConfirmationCompleteViewHolder(override val binding: ViewtagCheckoutFinishItemBinding,
                                                  override val handler: ViewHolderListener<CheckoutOrderConfirmationSectionEvents>) : BaseListItemViewHolder<Unit, CheckoutOrderConfirmationSectionEvents>(binding) {

    /**
     * Takes no input, matching the Unit item type; each call replaces the earlier click listener,
     * so rebinding never stacks handlers.
     */
    fun bind() {
        with(binding) {
            checkoutContinueButton.setOnClickListener {
                handler.handle(CloseOrderConfirmation)
            }
        }
    }
}
