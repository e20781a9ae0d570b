package com.dranelix.android.base.ui.viewtag.wish_list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewWishListItemNewBinding

/**
 * A wish list row shown while the list loads: grey blocks where the designer, description and
 * price go, and no actions.
 */
class WishListItemsPlaceholderViewHolder(private val binding: ViewWishListItemNewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindPlaceholder() = with(binding) {
        val grey = ContextCompat.getColor(root.context, R.color.placeholder_grey)
        itemDesigner.text = ""
        itemDesigner.setBackgroundColor(grey)
        description.text = ""
        description.setBackgroundColor(grey)
        viewProductListPrice.root.setBackgroundColor(grey)
        itemImage.setBackgroundColor(grey)
        listOf(addToBag, itemRemove, itemError, itemSize, itemColour, loading, viewProductListBadge.root)
            .forEach { it.visibility = View.GONE }
        root.isEnabled = false
    }
}
