/*
 * Serves paged product search results for one search term and catalog fixed at construction. Each
 * products call combines them with that call's filters and sort, asks the provider for a data
 * source factory, and builds a LiveData of PagedList from it. Loading state, raw data and the
 * parameter and sort-order values are exposed beside the list, taken from whichever source the
 * factory currently holds.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.livedata.products.ProductsListing
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductSummary

class ProductSearchRepository(@JvmField var provider: ProductsProvider, val searchTerm: String, val catalog : Catalog?) : ProductListRepository<ProductSummary> {

    override fun products(category: String,
                            facets: Map<String, List<String>>,
                            selectedCategory: String,
                            selectedCategoryId: String,
                            sortOrder: Int?,
                            originalCategory: String,
                            addCategoryIds: List<String>,
                            minPrice: Int?,
                            maxPrice: Int?): ProductsListing<ProductSummary> {
        // Placeholders are off, so the list counts only loaded items; with the constants below,
        // pages and the first load hold 60 items, and the next page is requested 20 items before
        // the end.
        val config = PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(LOAD_SIZE_HINT)
                .setEnablePlaceholders(false)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .build()
        // A new factory is made on each call, so every returned listing gets its own sources.
        val sourceFactory = provider.searchTermDataSourceFactory(searchTerm, category, facets, selectedCategory, selectedCategoryId, sortOrder, originalCategory, addCategoryIds, minPrice, maxPrice, catalog)
        val pagedList = LivePagedListBuilder<Int, ProductSummary>(sourceFactory, config).build()

        // switchMap follows the source that sourceLiveData currently holds, so when a new source
        // replaces the old one, these streams move to it.
        return ProductsListing(
                pagedList,
                sourceFactory.sourceLiveData.switchMap { it.loadingState },
                sourceFactory.sourceLiveData.switchMap { it.rawData },
                sourceFactory.sourceLiveData.switchMap { it.originalParameterValueLiveData },
                sourceFactory.sourceLiveData.switchMap { it.originalSortOrderValueLiveData }
        )
    }

    override fun parameterType() = ParameterType.SEARCH_TERM

    companion object {
        private const val PAGE_SIZE = 60
        /**
         * Integer division: 60 / 3 = 20.
         */
        private const val PREFETCH_DISTANCE = PAGE_SIZE / 3
        private const val LOAD_SIZE_HINT = PAGE_SIZE
    }
}
