package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.obrario.sdk.product.model.OrderBy

/** What a row of the filters screen reports. */
sealed class FiltersSectionEvents {
    data class FilterSelected(val filter: ListFilter) : FiltersSectionEvents()
    data class FilterRemoved(val filter: ListFilter) : FiltersSectionEvents()
    data class ToggleCategory(val filter: ListFilter) : FiltersSectionEvents()
    /** The price slider moved: its new (minimum, maximum). */
    data class PriceRangeChanged(val filter: ListFilter, val range: Pair<Int, Int>) : FiltersSectionEvents()
    data class OrderBySelectionChanged(val orderBy: OrderBy) : FiltersSectionEvents()
}
