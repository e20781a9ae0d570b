/*
 * Supplies WishListFilterViewModel instances to ViewModelProvider with the screen's starting
 * selections. The injectable nested Factory holds the shared WishListFilterFactory and
 * CountryManager and, on each create call, pairs them with per-screen selections in a new provider
 * factory. That provider factory then passes all six values unchanged to the ViewModel constructor
 * when ViewModelProvider asks for an instance.
 */
package com.dranelix.android.base.ui.wishlist.filter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranelix.android.base.ui.wishlist.filter.item.WishListFilterFactory
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterCatalogOptions
import com.dranelix.domain.country.CountryManager
import com.dranelix.persistence.models.WishListSortOption
import com.obrario.sdk.wishlist.model.WishListCategory
import javax.inject.Inject

class WishListFilterViewModelFactory(
    private val wishListFilterFactory: WishListFilterFactory,
    private val countryManager: CountryManager,
    private val selectedSortOption: WishListSortOption?,
    private val selectedCatalogOptions: WishListFilterCatalogOptions?,
    private val selectedCategoryOptions: List<String>,
    private val categoryOptions: List<WishListCategory>
) : ViewModelProvider.Factory {


    /**
     * Ignores modelClass and always builds a WishListFilterViewModel, casting it to the requested
     * type without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WishListFilterViewModel(
            wishListFilterFactory,
            countryManager,
            selectedSortOption,
            selectedCatalogOptions,
            selectedCategoryOptions,
            categoryOptions
        ) as T
    }

    /**
     * Constructed by injection, so callers supply only the selections; each create call returns a
     * new provider factory.
     */
    class Factory @Inject constructor(
        private val wishListFilterFactory: WishListFilterFactory,
        private val countryManager: CountryManager,
    ) {

        fun create(
            option: WishListSortOption?,
            options: WishListFilterCatalogOptions?,
            selectedCategoryOptions: List<String>,
            categoryOptions: List<WishListCategory>
        ) = WishListFilterViewModelFactory(
            wishListFilterFactory,
            countryManager,
            option,
            options,
            selectedCategoryOptions,
            categoryOptions
        )

    }
}
