/*
 * Provides the single shared placeholder for the buttons section. It has its own placeholder view
 * type and builds its holder from the same layout binding used for the real buttons row.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.base.databinding.ItemProductDetailsButtonsBinding
import com.dranelix.android.base.ui.fragment.product_details.refactor.adapter.SectionViewType
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductButtonsPlaceholderViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder.ProductPlaceholderViewHolder

object ProductDetailsButtonsPlaceholder : ProductDetailsListItemPlaceholder() {

    override val sectionViewType: SectionViewType = SectionViewType.PlaceholderButtons

    override fun createViewHolder(parent: ViewGroup): ProductPlaceholderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The specific placeholder holder is returned under the general placeholder type, and the
        // layout is inflated without attaching it to the parent.
        return ProductButtonsPlaceholderViewHolder(ItemProductDetailsButtonsBinding.inflate(inflater, parent, false))
    }
}
