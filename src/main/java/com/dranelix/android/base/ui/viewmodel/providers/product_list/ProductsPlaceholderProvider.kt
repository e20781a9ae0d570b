package com.dranelix.android.base.ui.viewmodel.providers.product_list

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.obrario.sdk.product.model.ProductSummary

/**
 * The placeholder products a list shows while its real products load: one page of count empty
 * products, with no page before or after it.
 */
class ProductsPlaceholderProvider {

    fun productsPlaceholderDataSourceFactory(count: Int): ProductsPlaceholderDataSourceFactory =
            ProductsPlaceholderDataSourceFactory(count)

    class ProductsPlaceholderDataSourceFactory(private val count: Int) : DataSource.Factory<Int, ProductSummary>() {

        override fun create(): DataSource<Int, ProductSummary> = object : PageKeyedDataSource<Int, ProductSummary>() {

            override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ProductSummary>) {
                callback.onResult(List(count) { ProductSummary() }, null, null)
            }

            override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ProductSummary>) {}

            override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ProductSummary>) {}
        }
    }
}
