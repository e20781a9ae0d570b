package com.dranelix.android.base.ui.productlist.presentation.lists

import com.dranelix.android.base.ui.productlist.presentation.model.ActiveFilterItem

/** What the active filters bar above the list is told. */
sealed class ActiveFiltersEvents {
    /** The filters now applied; empty when the list is not filtered. */
    data class OnUpdate(val activeFilters: List<ActiveFilterItem>) : ActiveFiltersEvents()
}
