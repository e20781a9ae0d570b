package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsSizeSpinnerBinding
import dagger.hilt.android.internal.managers.ViewComponentManager

/** The sizes row while the product loads: the size selector as a grey block, without text or help. */
class ProductSizesPlaceholderViewHolder(
    override val binding: ItemProductDetailsSizeSpinnerBinding
) : ProductPlaceholderViewHolder(binding) {

    override fun bind() {
        // Hilt wraps fragment contexts, so resolve against the underlying one
        val viewContext: Context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
        binding.sizeSpinner.text = null
        binding.sizeSpinner.isEnabled = false
        binding.sizeSpinner.setBackgroundColor(ContextCompat.getColor(viewContext, R.color.placeholder_grey))
        binding.sizeSpinnerIndicator.isVisible = false
        binding.sizeHelp.root.isVisible = false
    }
}
