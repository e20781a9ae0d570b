/*
 * Base for product-details placeholder rows that need no input: the input type is Unit, and
 * subclasses draw themselves through a parameterless bind.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import androidx.viewbinding.ViewBinding

import com.dranelix.android.base.ui.base.viewholder.BaseListItemViewHolder
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents

abstract class ProductPlaceholderViewHolder(
    override val binding: ViewBinding
) : BaseListItemViewHolder<Unit, SectionEvents>(binding) {

    abstract fun bind()
}
