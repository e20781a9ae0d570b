/*
 * Routes active-filter events to the fragment, where an update event hands its active filters to
 * updateFiltersList.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.ui.productlist.presentation.lists.ActiveFiltersEvents

internal fun ProductListFragment.handleActiveFiltersEvents(events: ActiveFiltersEvents) {
    when (events) {
        is ActiveFiltersEvents.OnUpdate -> updateFiltersList(events.activeFilters)
    }
}
