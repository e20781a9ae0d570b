package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsButtonsBinding
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The buttons row while the product loads: both buttons as grey blocks, without text or clicks.
 */
class ProductButtonsPlaceholderViewHolder(
    override val binding: ItemProductDetailsButtonsBinding
) : ProductPlaceholderViewHolder(binding) {

    override fun bind() {
        // Hilt wraps fragment contexts, so resolve against the underlying one
        val viewContext: Context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
        val grey = ContextCompat.getColor(viewContext, R.color.placeholder_grey)
        listOf(binding.productDetailsAddToBag, binding.productDetailsAddToWishList).forEach {
            it.text = null
            it.isEnabled = false
            it.setBackgroundColor(grey)
            it.isVisible = true
        }
        binding.productDetailsWishListSelector.isVisible = false
    }
}
