/*
 * Gives the paging library a positional source whose first load returns count default WishListItem
 * objects and whose later loads return nothing. The list is therefore fixed at count rows.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import androidx.paging.DataSource
import androidx.paging.PositionalDataSource
import com.obrario.sdk.wishlist.model.WishListItem
import javax.inject.Inject

/**
 * Builds the data sources of the placeholder rows shown while a wish list loads: [count] empty
 * items, all in one page.
 */
class WishListItemPlaceholderProvider @Inject constructor() {

    fun productsPlaceholderDataSourceFactory(count: Int) = ProductsPlaceholderPageDataSourceFactory(count)

    class ProductsPlaceholderPageDataSourceFactory(private val count: Int) : DataSource.Factory<Int, WishListItem>() {
        // Each create() call returns a fresh source with the same count.
        override fun create(): DataSource<Int, WishListItem> = WishListItemPlaceholderDataSource(count)
    }

    private class WishListItemPlaceholderDataSource(private val count: Int) : PositionalDataSource<WishListItem>() {

        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<WishListItem>) {
            // Position 0 with a total of count marks this single page as the whole list; with a
            // count of 4, that is rows 0 to 3.
            callback.onResult(List(count) { WishListItem() }, 0, count)
        }

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<WishListItem>) {
            // There are no rows past the first page.
            callback.onResult(emptyList())
        }
    }
}
