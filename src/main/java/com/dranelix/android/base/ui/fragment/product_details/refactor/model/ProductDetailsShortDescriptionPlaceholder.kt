/*
 * Stands in for the title row while the product loads. It is matched by class and compared on its
 * single favourite flag. Its holder reuses the real title layout, is built without any listener,
 * and is told whether the designer favourite is on.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsShortDescriptionBinding
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.viewholder.BaseViewHolderActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholderViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductShortDescriptionPlaceholderViewHolder

/** The title row while the product loads; with the designer favourite on, its heart's place is kept. */
data class ProductDetailsShortDescriptionPlaceholder(val isDesignerFavourite: Boolean) :
    ProductDetailsItem<ViewHolderListener<SectionEvents>>, BaseViewHolderActions<ProductPlaceholderViewHolder, ViewGroup> {

    override val sectionViewType: SectionViewType = SectionViewType.PlaceholderShortDescription

    /**
     * Identity is by class alone, so flipping isDesignerFavourite keeps the same row and only
     * fails the contents check.
     */
    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean = newItem is ProductDetailsShortDescriptionPlaceholder

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    override fun createViewHolder(parent: ViewGroup): ProductPlaceholderViewHolder = ProductShortDescriptionPlaceholderViewHolder(
        ItemProductDetailsShortDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        isDesignerFavourite
    )
}
