package com.dranelix.android.base.ui.livedata.products

import androidx.lifecycle.LiveData
import com.dranelix.android.base.ui.livedata.Listing

/**
 * Bundles the listing's LiveData streams; each is star-projected, so element types go unchecked.
 */
data class ProductsListing<T>(
        val pagedList: LiveData<*>,
        val loadingState: LiveData<*>,
        val rawData: LiveData<*>,
        val originalParameter: LiveData<*>,
        val originalSortOrder: LiveData<*>
) : Listing<T>
