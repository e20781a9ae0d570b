package com.dranelix.android.base.ui.livedata.products

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.dranelix.android.base.ui.livedata.Listing
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.obrario.sdk.product.model.ProductList

/**
 * Bundles the listing's LiveData streams: the pages, the loading state, the raw answer and the
 * original category and sort order the listing started from.
 */
data class ProductsListing<T : Any>(
        val pagedList: LiveData<PagedList<T>>,
        val loadingState: LiveData<PagedLoadingState>,
        val rawData: LiveData<ProductList>,
        val originalParameter: LiveData<String?>,
        val originalSortOrder: LiveData<Int?>
) : Listing<T>
