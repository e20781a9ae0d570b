/*
 * Gives the paging library a positional source whose first load returns count default
 * ProductSummary objects and whose later loads return nothing. The list is therefore fixed at
 * count rows.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.obrario.sdk.product.model.ProductSummary
import javax.inject.Inject

/**
 * Builds the data sources of the placeholder rows shown while a product list loads: [count] empty
 * products, all in one page.
 */
class ProductsPlaceholderProvider @Inject constructor() {

    fun productsPlaceholderDataSourceFactory(count: Int) = ProductsPlaceholderPageDataSourceFactory(count)

    /**
     * Each create() call returns a fresh source with the same count.
     */
    class ProductsPlaceholderPageDataSourceFactory(private val count: Int) : DataSource.Factory<Int, ProductSummary>() {
        override fun create(): DataSource<Int, ProductSummary> = ProductsPlaceholderDataSource(count)
    }

    private class ProductsPlaceholderDataSource(private val count: Int) : PositionalDataSource<ProductSummary>() {

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<ProductSummary>) {
            // Position 0 with a total of count marks this single page as the whole list; with a
            // count of 3, that is rows 0 to 2.
            callback.onResult(List(count) { ProductSummary() }, 0, count)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<ProductSummary>) {
            // There are no rows past the first page.
            callback.onResult(emptyList())
        }
    }
}
