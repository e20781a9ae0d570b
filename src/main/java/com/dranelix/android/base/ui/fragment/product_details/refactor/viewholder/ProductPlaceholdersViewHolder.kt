/*
 * Holder for the placeholders section. Its bind does nothing, so the view shows only what the
 * binding's layout provides.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import com.dranelix.android.base.databinding.ItemProductPlaceholdersBinding
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsPlaceholders
import com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel.SectionEvents

class ProductPlaceholdersViewHolder(override val binding: ItemProductPlaceholdersBinding)
    : ProductDetailsViewHolder<ProductDetailsPlaceholders, SectionEvents>(binding) {

    /**
     * Ignores the model entirely. The constructor takes no handler, unlike the personal shopper
     * holder.
     */
    override fun bind(input: ProductDetailsPlaceholders) {
    }

}
