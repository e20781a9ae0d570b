package com.dranelix.android.base.ui.wishlist.filter.item

import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.obrario.sdk.wishlist.model.WishListCategory
import javax.inject.Inject

class WishListFilterCategoryOptionModelMapper @Inject constructor() {

    /** A category row, selected when its identifier is among the selected ones. */
    fun map(category: WishListCategory, selectedCategoryOptions: List<String>): WishListFilterListItem.CategoryOption =
        WishListFilterListItem.CategoryOption(category, selectedCategoryOptions.contains(category.identifier))
}
