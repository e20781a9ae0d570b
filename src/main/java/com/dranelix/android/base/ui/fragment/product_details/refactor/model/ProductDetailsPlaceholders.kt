/*
 * Singleton list item for the placeholders section of the product details list. Its view holder
 * needs no event handler.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.base.databinding.ItemProductPlaceholdersBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.BaseViewHolderActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholdersViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

object ProductDetailsPlaceholders : ProductDetailsItem<ViewHolderListener<SectionEvents>>, BaseViewHolderActions<ProductPlaceholdersViewHolder, ViewGroup> {

    override val sectionViewType = SectionViewType.Placeholders

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    /**
     * Because this is an object, equality is reference identity. Both checks are true only when
     * the other item is this same instance, so it never counts as changed against itself.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = this == newItem

    /**
     * Inflates without attaching to the parent, which only supplies layout params.
     */
    override fun createViewHolder(parent: ViewGroup): ProductPlaceholdersViewHolder = ItemProductPlaceholdersBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
        ProductPlaceholdersViewHolder(it)
    }

}
