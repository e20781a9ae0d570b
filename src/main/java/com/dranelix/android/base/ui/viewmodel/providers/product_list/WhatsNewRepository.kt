/*
 * Builds a paged, observable list of "what's new" product summaries for the query parameters it is
 * given. It gets a data source factory from the provider, wraps the factory in a LiveData
 * PagedList, and returns it as a ProductsListing. The listing's status streams are tied to
 * whichever data source the factory currently holds.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.livedata.products.ProductsListing
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductSummary

class WhatsNewRepository(
    @JvmField var provider: ProductsProvider,
    val catalog: Catalog?
): ProductListRepository<ProductSummary> {

    /**
     * Pages hold 60 items, and the first load asks for the same 60. The next page is fetched once
     * the user is within 60 / 5 = 12 items of the end of the loaded data.
     */
    companion object {
        private const val PAGE_SIZE: Int = 60
        private const val LOAD_SIZE_HINT: Int = PAGE_SIZE
        private const val PREFETCH_DISTANCE: Int = PAGE_SIZE / 5
    }

    override fun products(category: String, facets: Map<String, List<String>>, selectedCategory: String, selectedCategoryId: String, sortOrder: Int?, originalCategory: String, addCategoryIds: List<String>, minPrice: Int?, maxPrice: Int?): ProductsListing<ProductSummary> {
        // With placeholders disabled, the list's size grows only as pages actually arrive.
        val pagingConfig = PagedList.Config.Builder()
            .setInitialLoadSizeHint(LOAD_SIZE_HINT)
            .setPageSize(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .build()
        val dataSourceFactory = provider.whatsNewDataSourceFactory(category, facets, selectedCategory, sortOrder, originalCategory, addCategoryIds, minPrice, maxPrice, catalog)
        // The resulting LiveData asks the factory for a data source and starts loading once it is
        // observed.
        val pagedList = LivePagedListBuilder(dataSourceFactory, pagingConfig).build()
        // switchMap makes each stream follow the most recent data source the factory emits. If a
        // new source replaces the old one, observers move to the new source's loading state, raw
        // data and original values.
        return ProductsListing(
            pagedList,
            loadingState = dataSourceFactory.sourceLiveData.switchMap { it.loadingState },
            rawData = dataSourceFactory.sourceLiveData.switchMap { it.rawData },
            originalParameter = dataSourceFactory.sourceLiveData.switchMap { it.originalParameterValueLiveData },
            originalSortOrder = dataSourceFactory.sourceLiveData.switchMap { it.originalSortOrderValueLiveData }
        )
    }

    /**
     * Reports this repository's kind as WHATS_NEW.
     */
    override fun parameterType() = ParameterType.WHATS_NEW
}
