/*
 * Builds a LiveData paged list of placeholder WishListItem rows for a given index. It uses a data
 * source factory from the injected provider and a fixed paging config, then wraps the result in a
 * PlaceholderListing.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder
import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductListPlaceholderRepository
import com.obrario.sdk.wishlist.model.WishListItem
import javax.inject.Inject

class WishListPlaceholderRepository @Inject constructor(private val provider: WishListItemPlaceholderProvider) : ProductListPlaceholderRepository<WishListItem> {
    override fun products(index: Int): PlaceholderListing<WishListItem> {
        // Loads 10 items at first and 10 per page, with placeholders off. Prefetching starts when
        // access comes within 5 items of the loaded edge.
        val config = PagedList.Config.Builder()
            .setInitialLoadSizeHint(LOAD_SIZE_HINT)
            .setPageSize(PAGE_SIZE)
            .setEnablePlaceholders(false)
            .setPrefetchDistance(PREFETCH_DISTANCE)
            .build()

        val sourceFactory: WishListItemPlaceholderProvider.ProductsPlaceholderPageDataSourceFactory = provider.productsPlaceholderDataSourceFactory(index)
        // Each call builds a separate LiveData, and loading begins once that LiveData is observed.
        val livePlaceholderPaged: LiveData<PagedList<WishListItem>> = LivePagedListBuilder(sourceFactory, config).build()
        return PlaceholderListing(livePlaceholderPaged)
    }

    companion object {
        private const val LOAD_SIZE_HINT = 10
        private const val PAGE_SIZE = 10
        private const val PREFETCH_DISTANCE = 5
    }
}
