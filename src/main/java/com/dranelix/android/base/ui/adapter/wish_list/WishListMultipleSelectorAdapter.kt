/*
 * Shows wish lists as selectable rows and marks one of them as selected, based on the id given at
 * construction. ListAdapter diffs each submitted list, matching lists by wish-list id and
 * comparing them by full equality. Every row receives the select, edit and share callbacks, plus
 * the flag that enables those actions.
 */
package com.dranelix.android.base.ui.adapter.wish_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dranelix.android.base.databinding.ViewtagWishListsItemBinding
import com.obrario.sdk.wishlist.model.WishList

class WishListMultipleSelectorAdapter(
    private val selectedId: Long,
    private val onSelect: (Long) -> Unit,
    private val onEdit: (WishList) -> Unit,
    private val onShare: (WishList) -> Unit,
    private val areActionsEnabled: Boolean
) :
    ListAdapter<WishList, WishListsItemViewHolder>(diffUtils) {

    companion object {
        private val diffUtils = object : DiffUtil.ItemCallback<WishList>() {
            override fun areItemsTheSame(oldItem: WishList, newItem: WishList) =
                oldItem.wishListId == newItem.wishListId

            override fun areContentsTheSame(oldItem: WishList, newItem: WishList) =
                oldItem == newItem
        }
    }

    /**
     * && binds tighter than ||, so with selectedId -1 the primary list counts as selected;
     * otherwise only the list whose id matches does. For example, selectedId 7 selects list 7 and
     * not the primary list.
     */
    private fun isSelected(list: WishList): Boolean =
        list.primary && selectedId == -1L || list.wishListId == selectedId

    override fun onBindViewHolder(holder: WishListsItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, isSelected(item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishListsItemViewHolder {
        val binding = ViewtagWishListsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WishListsItemViewHolder(
            binding,
            onSelect, onEdit, onShare, areActionsEnabled
        )
    }
}
