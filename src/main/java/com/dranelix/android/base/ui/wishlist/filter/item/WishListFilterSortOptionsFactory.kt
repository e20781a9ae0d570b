/*
 * Builds the sort section as a title row followed by the sort rows from the mapper. A null option
 * is passed on to the mapper as it is.
 */
package com.dranelix.android.base.ui.wishlist.filter.item

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.dranelix.persistence.models.WishListSortOption
import javax.inject.Inject

class WishListFilterSortOptionsFactory @Inject constructor(private val mapper: WishListSortOptionsModelMapper) {

    fun create(selectedSortOption: WishListSortOption?): List<WishListFilterListItem> =
        listOf(WishListFilterListItem.Title(R.string.wish_list_filter_sort_title)) + mapper.map(selectedSortOption)
}
