package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import androidx.lifecycle.b0_2
import androidx.paging.e1_2
import androidx.paging.l0_2
import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductListPlaceholderRepository
import com.obrario.sdk.wishlist.model.WishListItem

class WishListPlaceholderRepository(private val provider: WishListItemPlaceholderProvider) : ProductListPlaceholderRepository<WishListItem> {
    /**
     * Each call builds a separate paged placeholder listing for the given index, with a load size
     * hint and page size of 10 and a prefetch distance of 5.
     */
    override fun products(index: Int): PlaceholderListing<WishListItem> {
        val config = e1_2.d_2.a_2()
            .d(LOAD_SIZE_HINT)
            .c(PAGE_SIZE)
            .b(false)
            .e(PREFETCH_DISTANCE)
            .a()

        val sourceFactory: WishListItemPlaceholderProvider.ProductsPlaceholderPageDataSourceFactory = provider.productsPlaceholderDataSourceFactory(index)
        val livePlaceholderPaged: b0_2<e1_2<WishListItem>> = l0_2(sourceFactory, config).a()
        return PlaceholderListing(livePlaceholderPaged)
    }

    companion object {
        private const val LOAD_SIZE_HINT = 10
        private const val PAGE_SIZE = 10
        private const val PREFETCH_DISTANCE = 5
    }
}
