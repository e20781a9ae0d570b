/*
 * Draws the add to bag, add to wish list and wish list selector controls from the selected
 * colour's button set, and turns their taps into SectionEvents for actionHandler. The plain bind
 * resets text, enabled state and visibility from the input. The payload bind runs it first, then
 * overlays one bag transaction state on the add to bag button, so an earlier success or error text
 * does not survive a later bind. Click listeners are replaced on every bind and read the button
 * set captured then.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsButtonsBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputPayloadViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsButtons
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToBag
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToBagAuthenticationRequired
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.BagTransactionAuthenticationError
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.BagTransactionError
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.BagTransactionLoading
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.BagTransactionSuccess
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToWishListById
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.AddItemToWishListPrimary
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.OpenWishListSelector
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

/**
 * The buttons of the selected colour: add to bag (hidden where the selected size can't be added),
 * add to wish list (the chosen list when the wish list extension is on, else the primary one) and
 * the wish list chooser. A bag transaction, sent as the payload, shows on the add to bag button.
 */
class ProductButtonsViewHolder(
    override val binding: ItemProductDetailsButtonsBinding,
    private val actionHandler: ViewHolderListener<SectionEvents>
) : BaseListItemInputPayloadViewHolder<ProductDetailsButtons, SectionEvents>(binding, actionHandler) {

    override fun bind(input: ProductDetailsButtons) {
        // A colour position outside the list, such as -1, returns before touching any view, so the
        // row keeps what it last showed.
        val buttons = input.buttons.getOrNull(input.selectedPositionColour) ?: return
        with(binding) {
            productDetailsAddToBag.isEnabled = buttons.isEnabled
            productDetailsAddToBag.setText(R.string.pdp_add_to_bag)
            // With no size chosen (-1), or an index past the list, the button stays visible; only
            // an explicit false hides it.
            productDetailsAddToBag.isVisible = buttons.isAddToBagVisible.getOrNull(input.selectedPositionSize) ?: true
            productDetailsAddToBag.setOnClickListener { actionHandler.handle(AddItemToBag) }

            productDetailsAddToWishList.isEnabled = buttons.isEnabled
            productDetailsAddToWishList.setOnClickListener {
                // ById needs both the extension on and a selected list. With the extension on but
                // nothing selected, the primary list is used.
                actionHandler.handle(if (buttons.isWishListExtensionEnabled && buttons.selectedWishList != null) AddItemToWishListById else AddItemToWishListPrimary)
            }

            productDetailsWishListSelector.isVisible = buttons.isWishListExtensionEnabled
            productDetailsWishListSelector.setOnClickListener { actionHandler.handle(OpenWishListSelector) }
        }
    }

    override fun bind(input: ProductDetailsButtons, payload: Any) {
        // The full bind runs first so each payload starts from the default label and enabled
        // state.
        bind(input)
        with(binding.productDetailsAddToBag) {
            // Loading only disables the button. An authentication error leaves the button as bound
            // and forwards AddItemToBagAuthenticationRequired once per such payload. Any other
            // payload keeps the plain bind.
            when (payload) {
                is BagTransactionLoading -> isEnabled = false
                is BagTransactionSuccess -> setText(R.string.added_to_bag)
                is BagTransactionError -> setText(R.string.added_to_bag_fail)
                is BagTransactionAuthenticationError -> actionHandler.handle(AddItemToBagAuthenticationRequired)
                else -> Unit
            }
        }
    }
}
