/*
 * Supplies a singleton placeholder row for the description, with its own placeholder view type and
 * a view holder built on the short description binding.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsShortDescriptionBinding
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholderViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductShortDescriptionPlaceholderViewHolder

/** The description while the product loads: two grey lines of text, in the title row's layout. */
object ProductDetailsDescriptionPlaceholder : ProductDetailsListItemPlaceholder() {

    override val sectionViewType: SectionViewType = SectionViewType.PlaceholderDescription

    /**
     * The binding is inflated without attaching to the parent, and the holder always receives
     * isDesignerFavourite = false, because this object carries no product data to decide it.
     */
    override fun createViewHolder(parent: ViewGroup): ProductPlaceholderViewHolder = ProductShortDescriptionPlaceholderViewHolder(
        ItemProductDetailsShortDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        isDesignerFavourite = false
    )
}
