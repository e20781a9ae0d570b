/*
 * Provides the price section's loading placeholder as a single shared instance with no data. It
 * builds its view holder from the same price layout binding that ProductDetailsPrices uses, but
 * wraps it in a placeholder holder that takes no event handler.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsPriceBinding
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholderViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPricePlaceholderViewHolder

object ProductDetailsPricePlaceholder : ProductDetailsListItemPlaceholder() {
    override val sectionViewType: SectionViewType = SectionViewType.PlaceholderPrice

    override fun createViewHolder(parent: ViewGroup): ProductPlaceholderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with false lets the layout take the parent's layout params without
        // attaching the view now, so the container can attach it later.
        val binding = ItemProductDetailsPriceBinding.inflate(inflater, parent, false)
        return ProductPricePlaceholderViewHolder(binding)
    }
}
