package com.dranelix.android.base.ui.wishlist.filter.model

import androidx.annotation.StringRes
import com.dranelix.persistence.models.WishListSortOption
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.wishlist.model.WishListCategory

/** A row of the wish list's sort and filter sheet. */
sealed class WishListFilterListItem {
    data class Title(@StringRes val title: Int) : WishListFilterListItem()
    /** One sort order; the chosen one has isSelected set. */
    data class Sort(val option: WishListSortOption) : WishListFilterListItem()
    data class CatalogOption(val catalog: Catalog, @StringRes val label: Int, val isSelected: Boolean) : WishListFilterListItem()
    data class CategoryOption(val category: WishListCategory, val isSelected: Boolean) : WishListFilterListItem()
}
