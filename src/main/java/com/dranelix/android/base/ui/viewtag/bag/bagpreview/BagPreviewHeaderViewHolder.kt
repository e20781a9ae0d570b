/*
 * Shows a list header whose text comes from a format string resource, with the item count filled
 * in as its argument.
 */
package com.dranelix.android.base.ui.viewtag.bag.bagpreview

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.databinding.ViewtagBagPreviewHeaderBinding

class BagPreviewHeaderViewHolder(private val binding: ViewtagBagPreviewHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(header: Int, numberOfItems: Int) {
        binding.unavailableItemsHeader.text =
                itemView.context.getString(header, numberOfItems)
    }
}
