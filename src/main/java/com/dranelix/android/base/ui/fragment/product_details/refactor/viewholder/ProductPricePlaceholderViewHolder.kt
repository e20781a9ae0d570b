/*
 * Shows the price slot as a grey placeholder block by reusing the real price layout. It colours
 * the price view's background rather than filling in text. It resolves the colour against the
 * context underneath Hilt's fragment wrapper.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsPriceBinding

import dagger.hilt.android.internal.managers.ViewComponentManager

class ProductPricePlaceholderViewHolder(
    override val binding: ItemProductDetailsPriceBinding
) : ProductPlaceholderViewHolder(binding) {

    override fun bind() {
        // Hilt wraps fragment contexts, so resolve against the underlying one
        val viewContext: Context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
        with(binding.productDetailsPrice) {
            // The placeholder colour is applied as a background, so the empty price view shows as
            // a solid grey block with no text.
            setBackgroundColor(ContextCompat.getColor(viewContext, R.color.placeholder_grey))
            isVisible = true
        }
    }

}
