/*
 * Collects view model state, passing every ListResult to handleListResult.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

internal suspend fun ProductListFragment.observeListResults() {
    viewModel.state.collect { listResult ->
        handleListResult(listResult)
    }
}
