package com.dranelix.android.base.ui.livedata.wishlist

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.dranelix.android.base.ui.livedata.Listing
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.obrario.sdk.wishlist.model.WishList

/**
 * A paged wish-list listing: the rows, the last wish list page as received, and the loading state
 * of the source currently in use.
 */
data class WishListItems<T : Any>(
        val pagedList: LiveData<PagedList<T>>,
        val rawData: LiveData<WishList>,
        val loadingState: LiveData<PagedLoadingState>
) : Listing<T>
