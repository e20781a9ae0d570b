package com.dranelix.android.base.ui.wishlist.filter.item

import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.dranelix.persistence.models.WishListSortId
import com.dranelix.persistence.models.WishListSortOption
import javax.inject.Inject

class WishListSortOptionsModelMapper @Inject constructor() {

    /** Every sort order, in the order of WishListSortId; the given one (or recently added) selected. */
    fun map(selectedSortOption: WishListSortOption?): List<WishListFilterListItem.Sort> {
        val selectedId = selectedSortOption?.sortId ?: WishListSortId.RECENTLY_ADDED
        return WishListSortId.values().map { WishListFilterListItem.Sort(WishListSortOption(it, isSelected = it == selectedId)) }
    }
}
