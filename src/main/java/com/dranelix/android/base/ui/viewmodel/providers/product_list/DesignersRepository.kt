/*
 * Builds a paged list of designer products for ParameterType.DESIGNER from the provider's
 * designers data source factory. The listing has the same shape as in the category repository: a
 * LiveData paged list plus four state streams taken from the factory's current source. No catalog
 * is involved.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.lifecycle.switchMap
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.livedata.products.ProductsListing
import com.obrario.sdk.product.model.ProductSummary

class DesignersRepository(private val provider: ProductsProvider) : ProductListRepository<ProductSummary> {

    override fun parameterType(): ParameterType = ParameterType.DESIGNER

    override fun products(category: String, facets: Map<String, List<String>>, selectedCategory: String, selectedCategoryId: String, parameterValue: Int?, originalCategory: String, addCategoryIds: List<String>, sortOrder: Int?, sortOrderValue: Int?): ProductsListing<ProductSummary> {
        // No placeholders are used, and both the first load and each later page are 60 items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(LOAD_SIZE_HINT)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .build()

        val sourceFactory = provider.designersDataSourceFactory(category, facets, selectedCategory,
                parameterValue, originalCategory, addCategoryIds, sortOrder, sortOrderValue)
        val pagedList = LivePagedListBuilder(sourceFactory, config).build()

        return ProductsListing(
                pagedList,
                sourceFactory.sourceLiveData.switchMap { it.loadingState },
                sourceFactory.sourceLiveData.switchMap { it.rawData },
                sourceFactory.sourceLiveData.switchMap { it.originalParameterValueLiveData },
                sourceFactory.sourceLiveData.switchMap { it.originalSortOrderValueLiveData }
        )
    }

    companion object {
        private const val PAGE_SIZE = 60
        private const val LOAD_SIZE_HINT = 60
        /**
         * This triggers later than the category list: with 60 items loaded, the next page is
         * requested when item 48 is bound.
         */
        private const val PREFETCH_DISTANCE = 12
    }
}
