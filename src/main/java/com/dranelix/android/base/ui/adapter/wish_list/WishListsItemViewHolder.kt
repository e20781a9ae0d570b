/*
 * Binds one wish list to a row. A selected row gets a bold left border and any other row a white
 * background. The row shows the name with the item count and passes clicks to callbacks from its
 * owner. The name reports only the wish list id, while edit and share pass the whole wish list.
 * The edit and share buttons are hidden when actions are disabled.
 */
package com.dranelix.android.base.ui.adapter.wish_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagWishListsItemBinding
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.extension.getCompatColor
import com.obrario.sdk.wishlist.model.WishList

class WishListsItemViewHolder(private val binding: ViewtagWishListsItemBinding,
                                        private val onSelect: (wishListId: Long) -> Unit,
                                        private val onEdit: (wishList: WishList) -> Unit,
                                        private val onShare: (WishList) -> Unit,
                                        private val areActionsEnabled: Boolean) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(wishList: WishList, isSelected: Boolean) {
        if (isSelected) {
            binding.root.background = itemView.context.getDrawable(R.drawable.border_black_left_bold)
        } else {
            binding.root.setBackgroundColor(itemView.context.getCompatColor(R.color.white))
        }

        // An extendedName that is null or blank falls back to the plain name.
        val wishListName = if (wishList.extendedName.isNotNullOrBlank()) wishList.extendedName else wishList.name

        // A null itemCountTotal is shown as 0 through orZero.
        binding.wishListName.text = String.format(itemView.context.getString(R.string.wish_list_multiple), wishListName, wishList.itemCountTotal.orZero())
        binding.wishListEdit.visibility = if (areActionsEnabled) View.VISIBLE else View.GONE
        binding.wishListShare.visibility = if (!areActionsEnabled) View.GONE else View.VISIBLE
        // The listeners are set again on every bind, so a recycled row calls back with the wish
        // list it shows now, not the one it showed before.
        binding.wishListShare.setOnClickListener { onShare.invoke(wishList) }
        binding.wishListEdit.setOnClickListener { onEdit.invoke(wishList) }
        binding.wishListName.setOnClickListener { onSelect.invoke(wishList.wishListId) }
    }
}
