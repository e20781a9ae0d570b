/*
 * Builds the category section: a title row, then one row per category in the given order. A row is
 * selected when its identifier is in the selected list. Selected identifiers with no matching
 * category add no row.
 */
package com.dranelix.android.base.ui.wishlist.filter.item

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.obrario.sdk.wishlist.model.WishListCategory
import javax.inject.Inject

class WishListFilterCategoryOptionsFactory @Inject constructor(private val mapper: WishListFilterCategoryOptionModelMapper) {

    /** The list's categories as rows; a list without categories gets no section. */
    fun create(categoryOptions: List<WishListCategory>, selectedCategoryOptions: List<String>): List<WishListFilterListItem> =
        if (categoryOptions.isEmpty()) {
            emptyList()
        } else {
            listOf(WishListFilterListItem.Title(R.string.wish_list_filter_category_title)) +
                categoryOptions.map { mapper.map(it, selectedCategoryOptions) }
        }
}
