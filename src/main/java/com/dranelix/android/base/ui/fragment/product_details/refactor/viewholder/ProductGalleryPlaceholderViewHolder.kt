package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsGalleryBinding
import dagger.hilt.android.internal.managers.ViewComponentManager

/** The gallery while the product loads: a grey block, without the recommendations button. */
class ProductGalleryPlaceholderViewHolder(
    override val binding: ItemProductDetailsGalleryBinding
) : ProductPlaceholderViewHolder(binding) {

    override fun bind() {
        // Hilt wraps fragment contexts, so resolve against the underlying one
        val viewContext: Context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
        binding.galleryView.setBackgroundColor(ContextCompat.getColor(viewContext, R.color.placeholder_grey))
        binding.recommendationsButton.isVisible = false
    }
}
