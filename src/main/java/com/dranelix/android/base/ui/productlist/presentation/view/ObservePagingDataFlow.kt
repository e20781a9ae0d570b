/*
 * Pushes each view-model PagingData to the adapter, and does nothing when no paging flow exists.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductListFragment.observePagingDataFlow() {
    viewModel.pagingDataFlow?.collectLatest { pagingData ->
        updatePagingItems(pagingData)
    }
}
