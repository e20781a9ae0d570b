/*
 * Draws the title row as a loading skeleton. Designer and name become grey blocks with no text,
 * and the badge is hidden. The favourite icon area keeps its space only when isDesignerFavourite,
 * fixed at construction, is true.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ItemProductDetailsShortDescriptionBinding
import dagger.hilt.android.internal.managers.ViewComponentManager

/** The title row while the product loads: designer and name as grey blocks, no badge. */
class ProductShortDescriptionPlaceholderViewHolder(
    override val binding: ItemProductDetailsShortDescriptionBinding,
    private val isDesignerFavourite: Boolean
) : ProductPlaceholderViewHolder(binding) {

    override fun bind() {
        // Hilt wraps fragment contexts, so resolve against the underlying one
        val viewContext: Context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
        val grey = ContextCompat.getColor(viewContext, R.color.placeholder_grey)
        listOf(binding.designer, binding.shortDescription).forEach {
            // The text is cleared so only the grey block shows.
            it.text = null
            it.setBackgroundColor(grey)
            it.isVisible = true
        }
        binding.businessBadgeWrapper.isVisible = false
        // Invisible rather than gone, so the area still takes its space while both its icon and
        // its progress are hidden below.
        binding.designerFavouriteIconWrapper.isInvisible = !isDesignerFavourite
        binding.designerFavouriteIcon.isVisible = false
        binding.designerFavouriteProgress.isVisible = false
    }
}
