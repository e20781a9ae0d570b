package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.ui.productlist.presentation.lists.ActiveFiltersEvents
import kotlinx.coroutines.flow.FlowCollector

/** Hands every active filters event to the fragment as it comes. */
class ActiveFiltersCollector(private val fragment: ProductListFragment) : FlowCollector<ActiveFiltersEvents> {
    override suspend fun emit(value: ActiveFiltersEvents) {
        fragment.handleActiveFiltersEvents(value)
    }
}
