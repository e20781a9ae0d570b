/*
 * Suspends while collecting active filter states, handing each to ActiveFiltersCollector.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

internal suspend fun ProductListFragment.observeActiveFilters() {
    viewModel.getActiveFiltersState().collect(ActiveFiltersCollector(this))
}
