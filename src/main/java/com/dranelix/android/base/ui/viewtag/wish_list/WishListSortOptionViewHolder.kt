/*
 * Binds one wish-list sort choice to a row: the background shows whether it is the selected
 * choice, the label comes from its SortId, and tapping an unselected row hands that choice to the
 * callback given at construction. bind runs again whenever a recycled row shows another choice, so
 * it resets every view property it touches.
 */
package com.dranelix.android.base.ui.viewtag.wish_list

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagWishListSortOptionBinding
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.persistence.models.SortId
import com.dranelix.persistence.models.WishListSortOption

class WishListSortOptionViewHolder(
        private val binding: ViewtagWishListSortOptionBinding,
        private val onSortOptionClick: (WishListSortOption) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(sortOption: WishListSortOption) {

        // Both branches assign a background, so a recycled row that was once selected does not
        // keep its border.
        binding.root.background = if (sortOption.isSelected) {
            itemView.context.getDrawable(R.drawable.border_black_left_bold)
        } else {
            ColorDrawable(itemView.context.getCompatColor(R.color.white))
        }


        binding.sortOption.setOnClickListener {
            // Tapping the option that is already selected does nothing, so the callback only sees
            // real changes.
            if (sortOption.isSelected.not()) {
                onSortOptionClick(sortOption)
            }
        }

        // The when has no else branch, so adding a SortId value needs a matching label here.
        binding.sortOption.text = itemView.context.getString(when(sortOption.sortId) {
            SortId.AVAILABILITY -> R.string.wish_list_sort_by_availability
            SortId.RECENTLY_ADDED -> R.string.wish_list_sort_by_recently_added
            SortId.HIGH_TO_LOW -> R.string.wish_list_sort_by_price_high_to_low
            SortId.LOW_TO_HIGH -> R.string.wish_list_sort_by_price_low_to_high
        })



    }
}
