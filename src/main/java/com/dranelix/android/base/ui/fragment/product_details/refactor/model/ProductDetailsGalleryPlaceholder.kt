/*
 * Supplies a singleton placeholder row for the gallery with its own placeholder view type, reusing
 * the gallery's binding.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsGalleryBinding
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductGalleryPlaceholderViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholderViewHolder

/** The gallery row while the product loads; it takes the real gallery's layout and space. */
object ProductDetailsGalleryPlaceholder : ProductDetailsListItemPlaceholder() {

    override val sectionViewType: SectionViewType = SectionViewType.PlaceholderGallery

    /**
     * The binding is inflated without attaching to the parent and wrapped in
     * ProductGalleryPlaceholderViewHolder; unlike the real gallery, no handler or lifecycle is
     * passed.
     */
    override fun createViewHolder(parent: ViewGroup): ProductPlaceholderViewHolder =
        ProductGalleryPlaceholderViewHolder(ItemProductDetailsGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
