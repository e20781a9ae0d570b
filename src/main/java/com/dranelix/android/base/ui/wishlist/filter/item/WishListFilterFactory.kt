package com.dranelix.android.base.ui.wishlist.filter.item

import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterCatalogOptions
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.dranelix.persistence.models.WishListSortOption
import com.obrario.sdk.wishlist.model.WishListCategory
import javax.inject.Inject

/**
 * The rows of the sort and filter sheet: the sort orders, then the catalogs (where they can be
 * chosen), then the list's categories; and the same rows again after one choice changes.
 */
class WishListFilterFactory @Inject constructor(
    private val wishListFilterSortOptionsFactory: WishListFilterSortOptionsFactory,
    private val wishListFilterCategoryOptionsFactory: WishListFilterCategoryOptionsFactory,
    private val wishListFilterCatalogOptionsFactory: WishListFilterCatalogOptionsFactory
) {

    fun create(
        selectedSortOption: WishListSortOption?,
        selectedCatalogOptions: WishListFilterCatalogOptions?,
        selectedCategoryOptions: List<String>,
        categoryOptions: List<WishListCategory>,
        countryIso: String?
    ): List<WishListFilterListItem> =
        wishListFilterSortOptionsFactory.create(selectedSortOption) +
            wishListFilterCatalogOptionsFactory.create(selectedCatalogOptions, countryIso) +
            wishListFilterCategoryOptionsFactory.create(categoryOptions, selectedCategoryOptions)

    /** The catalog rows selected as the options now hold them; the other rows unchanged. */
    fun updateCatalogOption(
        currentList: List<WishListFilterListItem>,
        selectedCatalogOptions: WishListFilterCatalogOptions?
    ): List<WishListFilterListItem> = currentList.map { item ->
        if (item is WishListFilterListItem.CatalogOption) {
            item.copy(isSelected = selectedCatalogOptions?.selectedCatalogs?.contains(item.catalog) == true)
        } else {
            item
        }
    }

    fun updateCategoryOption(
        currentList: List<WishListFilterListItem>,
        category: String,
        isSelected: Boolean
    ): List<WishListFilterListItem> = currentList.map { item ->
        if (item is WishListFilterListItem.CategoryOption && item.category.identifier == category) {
            item.copy(isSelected = isSelected)
        } else {
            item
        }
    }

    /** Only the given sort order stays selected. */
    fun updateSortOption(
        currentList: List<WishListFilterListItem>,
        selectedSortOption: WishListSortOption
    ): List<WishListFilterListItem> = currentList.map { item ->
        if (item is WishListFilterListItem.Sort) {
            WishListFilterListItem.Sort(item.option.copy(isSelected = item.option.sortId == selectedSortOption.sortId))
        } else {
            item
        }
    }
}
