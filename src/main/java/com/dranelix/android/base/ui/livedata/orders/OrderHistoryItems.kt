package com.dranelix.android.base.ui.livedata.orders

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState

/** One listing of orders: the paged orders, the loading state of their source and how many there are. */
data class OrderHistoryItems<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val loadingState: LiveData<PagedLoadingState>,
    val total: LiveData<Int>
)
