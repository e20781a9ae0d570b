/*
 * Lists wish-list sort options; each row is bound from its option and reports clicks through the
 * callback given at construction. ListAdapter diffs submitted lists off the main thread. It treats
 * options with the same sortId as one item and redraws that item only when the options differ by
 * equality.
 */
package com.dranelix.android.base.ui.adapter.wish_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranelix.android.base.databinding.ViewtagWishListSortOptionBinding
import com.dranelix.android.base.ui.viewtag.wish_list.WishListSortOptionViewHolder
import com.dranelix.persistence.models.WishListSortOption

class WishListSortOptionAdapter(private val onSortOptionClick: (WishListSortOption) -> Unit) : ListAdapter<WishListSortOption, WishListSortOptionViewHolder>(diffUtils) {

    companion object {
        val diffUtils = object : DiffUtil.ItemCallback<WishListSortOption>() {
            override fun areItemsTheSame(oldItem: WishListSortOption, newItem: WishListSortOption) = oldItem.sortId == newItem.sortId

            override fun areContentsTheSame(oldItem: WishListSortOption, newItem: WishListSortOption) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: WishListSortOptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Every holder gets the same click callback, and its binding is inflated without attaching to
     * the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WishListSortOptionViewHolder(
            ViewtagWishListSortOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSortOptionClick
        )
}
