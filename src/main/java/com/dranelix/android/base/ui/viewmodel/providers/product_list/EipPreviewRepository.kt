/*
 * Builds a paged product listing for ParameterType.EIP_PREVIEW from the provider's EIP preview
 * data source factory. Each products() call asks the provider for a factory and builds a new paged
 * list and switchMap streams from it. The repository keeps no state besides the provider.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.lifecycle.switchMap
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.livedata.products.ProductsListing
import com.obrario.sdk.product.model.ProductSummary

/**
 * The provider is a public mutable field, and a reassigned provider is used only by later
 * products() calls.
 */
class EipPreviewRepository(@JvmField var provider: ProductsProvider) : ProductListRepository<ProductSummary> {

    override fun parameterType(): ParameterType = ParameterType.EIP_PREVIEW

    override fun products(category: String, facets: Map<String, List<String>>, selectedCategory: String, selectedCategoryId: String, parameterValue: Int?, originalCategory: String, addCategoryIds: List<String>, sortOrder: Int?, sortOrderValue: Int?): ProductsListing<ProductSummary> {
        val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(LOAD_SIZE_HINT)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .build()

        val sourceFactory = provider.eipPreviewDataSourceFactory(category, facets, selectedCategory,
                parameterValue, originalCategory, addCategoryIds, sortOrder, sortOrderValue)
        // Paging and the state streams below both read from this one factory.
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
         * With 60 items loaded, the next page loads once item 48 is bound.
         */
        private const val PREFETCH_DISTANCE = 12
    }
}
