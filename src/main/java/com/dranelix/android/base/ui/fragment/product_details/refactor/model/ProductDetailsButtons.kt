/*
 * Describes the product details buttons row as an immutable list item that also records the
 * selected colour and size positions. Selection changes return copies, and the list diffing hooks
 * compare by button count and full equality. Changes to the selected positions travel as a small
 * payload. createViewHolder builds the row's view holder with the section event handler.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsButtonsBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ColourSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.SizeSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductButtonsViewHolder
import com.dranelix.persistence.models.WishListSummary

data class ProductDetailsButtons(
    val buttons: List<Buttons>,
    val selectedPositionColour: Int,
    val selectedPositionSize: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>,
    ColourSelection,
    SizeSelection,
    ViewHolderHandlerActions<ProductButtonsViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.Buttons

    /**
     * Returns a new item with the position stored as given; this instance is left unchanged.
     */
    override fun setSelectedColour(packedPosition: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> {
        return copy(selectedPositionColour = packedPosition)
    }

    override fun setSelectedSize(packedPosition: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> {
        return copy(selectedPositionSize = packedPosition)
    }

    /**
     * Data class equality covers the buttons list and both selected positions, so any selection
     * change counts as a content change.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean {
        return this == newItem
    }

    // Items are considered the same while the number of buttons is unchanged
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean {
        // An item of any other type is never the same item.
        val currentButtons = newItem as? ProductDetailsButtons ?: return false
        return buttons.size == currentButtons.buttons.size
    }

    /**
     * For a buttons item the payload is a Pair of the new colour and size positions; for any other
     * type the interface default decides.
     */
    override fun <ITEM : ListItem> getChangePayload(newItem: ITEM): Any? {
        return if (newItem is ProductDetailsButtons) {
            newItem.selectedPositionColour to newItem.selectedPositionSize
        } else {
            super.getChangePayload(newItem)
        }
    }

    /**
     * The binding is inflated without attaching to the parent, and the handler is passed on for
     * the holder's events.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductButtonsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProductButtonsViewHolder(
            binding = ItemProductDetailsButtonsBinding.inflate(inflater, parent, false),
            actionHandler = handler,
        )
    }

    /**
     * As a data class, its fields take part in the parent's equality and therefore in
     * hasTheSameContentsAs.
     */
    data class Buttons(
        val isEnabled: Boolean,
        val isAddToBagVisible: List<Boolean>,
        val isWishListExtensionEnabled: Boolean = false,
        val selectedWishList: WishListSummary? = null,
    )
}
