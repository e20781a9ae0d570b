/*
 * Binds one colour swatch in a colour selector list. The full bind loads the swatch image for the
 * selector item width, marks the row selected when its position equals selectedItem, and dims and
 * disables unselectable colours. The payload bind refreshes only selection, enabled state and the
 * click listener, without reloading the image.
 */
package com.dranelix.android.base.ui.viewtag.product_colours

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagProductColourBinding
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.android.base.utils.model.ImageFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.android.base.utils.extensions.isSelectable
import com.obrario.sdk.product.model.Colour
import dagger.hilt.android.internal.managers.ViewComponentManager

class ProductColoursViewHolder(
                private val binding: ViewtagProductColourBinding,
                private val onItemClick: (Colour?, Int) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(items: List<Colour>?, position: Int, selectedItem: Int) {
        // A null list falls back to an empty Colour, but a non-null list must hold position or get
        // throws.
        val item = items?.get(position) ?: Colour()
        // Hilt wraps fragment contexts, so resources are read from the base context
        val context = itemView.context.let {
            if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
        }
        // Only the first image's URL is loaded; with no images an empty string is passed.
        val finalImages = ImageFactory.getFinalImages(item, context.resources.getDimensionPixelSize(R.dimen.product_colour_selector_item_width))

        binding.productColour.loadInto(finalImages.firstOrNull()?.url ?: "")
        itemView.isSelected = position == selectedItem

        if (item.isSelectable()) {
            itemView.isEnabled = true
            binding.productColour.alpha = ApplicationUtils.getFloatFromResources(R.dimen.alpha_opaque)
            binding.productColourUnavailable.visibility = View.GONE
        } else {
            // Unselectable colours are disabled, dimmed and marked unavailable.
            itemView.isEnabled = false
            binding.productColour.alpha = ApplicationUtils.getFloatFromResources(R.dimen.alpha_partially_transparent)
            binding.productColourUnavailable.visibility = View.VISIBLE
        }

        itemView.setOnClickListener { onItemClick(items?.getOrNull(position), position) }
    }

    fun bind(items: List<Colour>?, selectedItem: Int, payloads: List<Any>) {
        // The first payload must be a Boolean selection flag; an empty payload list or another
        // type throws here.
        itemView.isSelected = payloads[0] as Boolean

        val item = items?.get(position) ?: Colour()
        // The selected row stays enabled even when hidden: visible false at position 2 with
        // selectedItem 2 still gives enabled.
        itemView.isEnabled = item.isDisplayable && item.visible || position == selectedItem

        itemView.setOnClickListener { onItemClick(items?.getOrNull(position), position) }
    }
}
