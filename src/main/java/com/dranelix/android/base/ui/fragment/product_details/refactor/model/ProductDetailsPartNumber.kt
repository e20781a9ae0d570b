/*
 * Describes the product code row and builds its view holder. The adapter reads the section kind as
 * the view type and diffs the row against the next list with the two checks below. It then
 * inflates the part number layout and hands it the section-events listener it is given.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsPartNumberBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderHandlerActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPartNumberViewHolder

/** The product code row; a null or blank value hides it. */
data class ProductDetailsPartNumber(
    val value: String?
) : ProductDetailsItem<ViewHolderListener<SectionEvents>>, ViewHolderHandlerActions<ProductPartNumberViewHolder, ViewGroup, ViewHolderListener<SectionEvents>> {

    override val sectionViewType = SectionViewType.PartNumber

    /**
     * Any part number item counts as the same row, so a different value shows up only in the
     * contents check, where data-class equality compares value.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsPartNumber

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /**
     * Inflated with attachToRoot false, as list rows must be; the handler receives the row's
     * events.
     */
    override fun createViewHolder(parent: ViewGroup, handler: ViewHolderListener<SectionEvents>): ProductPartNumberViewHolder =
        ProductPartNumberViewHolder(ItemProductDetailsPartNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false), handler)
}
