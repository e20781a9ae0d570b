/*
 * Collects the product adapter's load states and hands each to handleLoadStates; the list's
 * adapter must be a ProductListAdapter.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductListFragment.observeLoadStates() {
    val adapter = binding.productList.adapter as ProductListAdapter
    adapter.loadStateFlow.collectLatest { loadStates ->
        handleLoadStates(loadStates)
    }
}
