/*
 * Provides the sizes section's loading placeholder as a single object: its view type is the sizes
 * placeholder kind, and its holder is built on the size spinner's own layout.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsSizeSpinnerBinding
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholderViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductSizesPlaceholderViewHolder

object ProductDetailsSizesPlaceholder : ProductDetailsListItemPlaceholder() {

    override val sectionViewType: SectionViewType = SectionViewType.PlaceholderSizes

    /**
     * The layout is inflated with attachToRoot false because the RecyclerView attaches the
     * holder's view to the parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): ProductPlaceholderViewHolder =
        ProductSizesPlaceholderViewHolder(ItemProductDetailsSizeSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
