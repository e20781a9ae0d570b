package com.dranelix.android.base.ui.livedata.wishlist

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.obrario.sdk.wishlist.model.WishList

/**
 * One listing of wish list items: the paged items, the wish list page they came with and the
 * loading state of the source behind them.
 */
data class WishListItems<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val rawData: LiveData<WishList>,
    val loadingState: LiveData<PagedLoadingState>
)
