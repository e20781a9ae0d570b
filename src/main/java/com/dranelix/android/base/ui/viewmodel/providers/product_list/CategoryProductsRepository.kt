/*
 * Builds a paged list of category products for ParameterType.CATEGORY_KEY. products() sets up
 * paging and asks the provider for a category data source factory, passing on the optional
 * catalog. It then wraps the resulting LiveData paged list with four state streams read from
 * whichever source the factory currently exposes.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.lifecycle.switchMap
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.livedata.products.ProductsListing
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductSummary

/**
 * The catalog may be null and is passed on unchanged to the factory on every products() call.
 */
class CategoryProductsRepository(
    @JvmField var provider: ProductsProvider,
    val catalog: Catalog?
) : ProductListRepository<ProductSummary> {

    override fun parameterType(): ParameterType = ParameterType.CATEGORY_KEY

    override fun products(category: String, facets: Map<String, List<String>>, selectedCategory: String, selectedCategoryId: String, parameterValue: Int?, originalCategory: String, addCategoryIds: List<String>, sortOrder: Int?, sortOrderValue: Int?): ProductsListing<ProductSummary> {
        // Placeholders are off, so the list holds only loaded items. The first load asks for 60
        // items and each later page holds 60.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(LOAD_SIZE_HINT)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .build()

        val sourceFactory = provider.categoryDataSourceFactory(category, facets, selectedCategory,
                parameterValue, originalCategory, addCategoryIds, sortOrder, sortOrderValue, catalog)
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
         * With 60 items loaded, binding item 40 (60 - 20) triggers the next page.
         */
        private const val PREFETCH_DISTANCE = 20
    }
}
