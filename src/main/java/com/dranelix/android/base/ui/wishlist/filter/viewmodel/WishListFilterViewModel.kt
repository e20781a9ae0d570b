/*
 * Holds the wish-list filter screen's sort, catalog and category selections and publishes the list
 * items built from them on a replaying flow. getListItems rebuilds the whole list from the held
 * selections and the current country code. The updateX methods change only the held selections and
 * emit nothing. The updateSelectedX methods emit a list that WishListFilterFactory derives from
 * the caller's current list. init replaces every selection without emitting, so getListItems must
 * follow for the screen to see the new values.
 */
package com.dranelix.android.base.ui.wishlist.filter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.wishlist.filter.item.WishListFilterFactory
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterCatalogOptions
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.dranelix.domain.country.CountryManager
import com.dranelix.persistence.models.WishListSortOption
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.wishlist.model.WishListCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WishListFilterViewModel(
    private val wishListFilterFactory: WishListFilterFactory,
    private val countryManager: CountryManager,
    selectedSortOption: WishListSortOption?,
    selectedCatalogOptions: WishListFilterCatalogOptions?,
    selectedCategoryOptions: List<String>,
    categoryOptions: List<WishListCategory>
) : ViewModel() {

    /**
     * Readable from outside but changed only through init and updateSort.
     */
    var selectedSortOption: WishListSortOption? = selectedSortOption
        private set

    /**
     * Null means there are no catalog options, and updateCatalog then does nothing.
     */
    var selectedCatalogOptions: WishListFilterCatalogOptions? = selectedCatalogOptions
        private set

    // Kept as a mutable copy so category selections can be toggled in place
    var selectedCategoryOptions: MutableList<String> = selectedCategoryOptions.toMutableList()
        private set

    var categoryOptions: List<WishListCategory> = categoryOptions
        private set

    /**
     * replay = 1 keeps the last emitted list, so a collector that subscribes later, such as after
     * a configuration change, gets it at once.
     */
    private val _state = MutableSharedFlow<List<WishListFilterListItem>>(
        replay = 1
    )

    /**
     * Builds the full item list from the four held selections on viewModelScope and emits it, so
     * the result arrives asynchronously and only while the ViewModel is alive.
     */
    fun getListItems() {
        viewModelScope.launch {
            val state = wishListFilterFactory.create(
                selectedSortOption,
                selectedCatalogOptions,
                selectedCategoryOptions,
                categoryOptions,
                countryIso
            )
            _state.emit(state)
        }
    }

    fun init(
        selectedSortOption: WishListSortOption?,
        selectedCatalogOptions: WishListFilterCatalogOptions?,
        selectedCategoryOptions: List<String>,
        categoryOptions: List<WishListCategory>,
    ) {
        this.selectedSortOption = selectedSortOption
        this.selectedCatalogOptions = selectedCatalogOptions
        // Copied so later toggles never write into the caller's list.
        this.selectedCategoryOptions = selectedCategoryOptions.toMutableList()
        this.categoryOptions = categoryOptions
    }

    fun updateCatalog(catalog: Catalog, isSelected: Boolean) {
        // Mutates the held options object in place; updateSelectedCatalogOption passes that same
        // object to the factory, so it reflects this change once called.
        selectedCatalogOptions?.update(catalog, isSelected)
    }

    fun updateCategory(category: String, isSelected: Boolean) {
        // Adding keeps the list free of duplicates: with ["a"], selecting "a" leaves ["a"] and
        // deselecting "b" leaves it unchanged.
        if (isSelected) {
            if (!selectedCategoryOptions.contains(category)) selectedCategoryOptions.add(category)
        } else {
            selectedCategoryOptions.remove(category)
        }
    }

    fun updateSort(selectedSortOption: WishListSortOption) {
        this.selectedSortOption = selectedSortOption
    }

    /**
     * Emits a list derived from currentList and the held catalog options rather than rebuilding
     * every item.
     */
    fun updateSelectedCatalogOption(currentList: List<WishListFilterListItem>) {
        viewModelScope.launch {
            val state = wishListFilterFactory.updateCatalogOption(currentList, selectedCatalogOptions)
            _state.emit(state)
        }
    }

    /**
     * Uses only the arguments, not the held category list, so updateCategory must be called
     * separately to keep that state in step.
     */
    fun updateSelectedCategoryOption(currentList: List<WishListFilterListItem>, category: String, isSelected: Boolean) {
        viewModelScope.launch {
            val state = wishListFilterFactory.updateCategoryOption(currentList, category, isSelected)
            _state.emit(state)
        }
    }

    /**
     * Like the category variant, leaves selectedSortOption alone; updateSort records it.
     */
    fun updateSelectedSortOption(currentList: List<WishListFilterListItem>, selectedSortOption: WishListSortOption) {
        viewModelScope.launch {
            val state = wishListFilterFactory.updateSortOption(currentList, selectedSortOption)
            _state.emit(state)
        }
    }

    private val countryIso
        get() = countryManager.getCountryIso()

    val state: Flow<List<WishListFilterListItem>>
        get() = _state

}
