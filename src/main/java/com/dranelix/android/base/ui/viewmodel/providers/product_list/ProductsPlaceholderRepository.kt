/*
 * Builds a LiveData of paged product summaries for a given index from the provider's data source
 * factory and wraps it in a PlaceholderListing.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.obrario.sdk.product.model.ProductSummary

class ProductsPlaceholderRepository(@JvmField var provider: ProductsPlaceholderProvider) : ProductListPlaceholderRepository<ProductSummary> {

    companion object {
        private const val PAGE_SIZE = 60
        private const val LOAD_SIZE_HINT = 60
        private const val PREFETCH_DISTANCE = 12
    }

    override fun products(index: Int): PlaceholderListing<ProductSummary> {
        // Matches the data source's 60-product pages, disables placeholders, and starts loading
        // the next page when the list is within 12 items of its end.
        val config = PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(LOAD_SIZE_HINT)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .build()
        val factory = provider.productsPlaceholderDataSourceFactory(index)
        val data = LivePagedListBuilder(factory, config).build()
        return PlaceholderListing(data)
    }
}
