/*
 * Turns the adapter's paging load states into loading-bar, loaded and empty-state calls, handling
 * refresh before append.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal fun ProductListFragment.handleLoadStates(loadStates: CombinedLoadStates) {
    // Refresh shows the bar only for load-more, and an error shows the empty state only on an
    // empty list.
    when (loadStates.refresh) {
        is LoadState.Loading -> if (viewModel.isLoadMore()) showLoadingBar()
        is LoadState.NotLoading -> onDataLoaded()
        is LoadState.Error -> if (viewModel.isListEmpty()) showEmptyState()
    }

    when (loadStates.append) {
        is LoadState.Loading -> if (viewModel.hasData()) showLoadingBar()
        is LoadState.NotLoading -> clearLoadingBars()
        is LoadState.Error -> clearLoadingBars()
    }
}
