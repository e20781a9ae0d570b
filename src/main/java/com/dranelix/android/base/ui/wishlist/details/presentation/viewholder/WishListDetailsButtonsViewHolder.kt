/*
 * Binds the wish-list details button row. A full bind wires the add-to-bag and details buttons so
 * that a tap sends a section event to the handler. A payload bind changes only the add-to-bag
 * button, to show the loading, success or error state of the add-to-bag result.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.viewholder

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagWishListDetailsButtonsItemBinding
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputPayloadViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsButtons
import com.dranelix.android.base.ui.wishlist.details.presentation.viewmodel.DetailsResult

class WishListDetailsButtonsViewHolder(
    override val binding: ViewtagWishListDetailsButtonsItemBinding,
    override val handler: ViewHolderListener<SectionEvents>
) : BaseListItemInputPayloadViewHolder<WishListDetailsButtons, SectionEvents>(binding) {

    /**
     * Each full bind sets new click listeners, which replace any left from a previously bound
     * item.
     */
    override fun bind(input: WishListDetailsButtons) = with(binding) {
        buttonAddToBag.setOnClickListener {
            handler.handle(SectionEvents.AddToBag)
        }

        buttonPdp.setOnClickListener {
            handler.handle(SectionEvents.OpenDetails)
        }
    }

    /**
     * A partial rebind changes only the add-to-bag button, so the click listeners from the full
     * bind stay in place, and a payload matching no branch leaves the button unchanged.
     */
    override fun bind(input: WishListDetailsButtons, payload: Any) = with(binding.buttonAddToBag) {
        when (payload) {
            DetailsResult.AddToBagLoading -> showLoading()
            // showAction is handed to showCompleted as a callback rather than called straight
            // away.
            DetailsResult.AddToBagSuccess -> showCompleted {
                showAction()
            }
            DetailsResult.AddToBagError -> {
                val errorMessage = itemView.context.resources.getString(R.string.wish_list_generic_error)
                showError(errorMessage)
            }
        }
    }
}
