package com.dranelix.android.base.ui.viewmodel.wishlist.sort

import androidx.lifecycle.ViewModel
import com.dranelix.persistence.models.WishListSortId
import com.dranelix.persistence.models.WishListSortOption

/**
 * The sort orders a wish list offers, with the current one marked.
 */
class WishListSortViewModel : ViewModel() {

    companion object {
        /** Lists are shown newest first until another order is chosen. */
        val DEFAULT_SORT_OPTION = WishListSortOption(WishListSortId.RECENTLY_ADDED, isSelected = true)
    }

    /** Every sort order, in the order of WishListSortId; the given one (or the default) selected. */
    fun getSortOptions(selectedOption: WishListSortOption?): List<WishListSortOption> {
        val selectedId = (selectedOption ?: DEFAULT_SORT_OPTION).sortId
        return WishListSortId.values().map { WishListSortOption(it, isSelected = it == selectedId) }
    }
}
