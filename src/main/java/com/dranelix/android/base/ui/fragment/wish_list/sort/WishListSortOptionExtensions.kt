/*
 * Maps a wish-list sort option's sortId to resource ids for its icon and its label string.
 */
package com.dranelix.android.base.ui.fragment.wish_list.sort

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranelix.android.base.R
import com.dranelix.persistence.models.SortId
import com.dranelix.persistence.models.WishListSortOption

@get:DrawableRes
val WishListSortOption.drawableId
    get() = when(sortId) {
        SortId.AVAILABILITY -> R.drawable.ic_sort_availability
        SortId.RECENTLY_ADDED -> R.drawable.ic_sort_recently_added
        SortId.HIGH_TO_LOW -> R.drawable.ic_sort_high_to_low
        SortId.LOW_TO_HIGH -> R.drawable.ic_sort_low_to_high
    }


@get:StringRes
val WishListSortOption.labelId
    get() = when(sortId) {
        SortId.AVAILABILITY -> R.string.wish_list_sort_by_availability
        SortId.RECENTLY_ADDED -> R.string.wish_list_sort_by_recently_added
        SortId.HIGH_TO_LOW -> R.string.wish_list_sort_by_price_high_to_low
        SortId.LOW_TO_HIGH -> R.string.wish_list_sort_by_price_low_to_high
    }
