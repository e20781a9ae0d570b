/*
 * Holds the colours section as an immutable list item made of the colour list and a selected
 * index. A colour change replaces the item with a copy. It also builds its view holder and answers
 * the list's identity and content checks.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.ViewGroup
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ColourSelection
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductColoursViewHolder
import com.obrario.sdk.product.model.Colour

/**
 * The product's colours to choose from, the chosen one at selectedPosition.
 */
data class ProductDetailsColours(
    val colours: List<Colour>,
    val selectedPosition: Int
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ColourSelection,
    ViewHolderHandlerActions<ProductColoursViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    override val sectionViewType: SectionViewType = SectionViewType.Colours

    /**
     * Returns a new item with only the index changed; the colour list is shared, and the index is
     * not checked against its size.
     */
    override fun setSelectedColour(selectedColour: Int): ProductDetailsItem<ViewHolderListener<SectionEvents>> =
        copy(selectedPosition = selectedColour)

    /**
     * Delegates to ProductColoursViewHolder.create, passing the handler that receives the
     * section's events.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductColoursViewHolder =
        ProductColoursViewHolder.create(parent, handler)

    /**
     * Identity ignores every field: any ProductDetailsColours matches, so a new list or selection
     * is treated as changed contents of the same row, not a removed and inserted one.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsColours

    /**
     * Data class equality compares both the colours and the selected position, so a change in
     * either rebinds the row.
     */
    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem
}
