package com.dranelix.android.base.ui.productlist.presentation.model

import com.dranelix.android.base.ui.productlist.presentation.viewholder.CategoryEntryItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FacetEntryItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FilterEntriesAllItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FilterEntriesListItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.OrderByEntryItem
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import javax.inject.Inject

/**
 * The rows of one filter section's entries screen: an "All" row (selected while nothing is), then
 * the categories (each selected one followed by its children) or every facet's entries; a sort
 * section lists its options only.
 */
class FilterEntriesMapper @Inject constructor() {

    fun entries(filter: ListFilter): List<FilterEntriesListItem> = when (filter) {
        is ListFilterCategory ->
            listOf(FilterEntriesAllItem(filter.categories.none { it.isSelected })) + categoryEntries(filter.categories)
        is ListFilterFacets -> {
            val entries = filter.facets.flatMap { facet -> facet.entries.map { FacetEntryItem(facet, it) } }
            listOf(FilterEntriesAllItem(entries.none { it.entry.isSelected })) + entries
        }
        is ListFilterOrderBy -> filter.orderByOptions.map { OrderByEntryItem(it) }
    }

    private fun categoryEntries(entries: List<CategoryFacetEntry>): List<FilterEntriesListItem> =
        entries.flatMap { entry ->
            listOf(CategoryEntryItem(entry)) + if (entry.isSelected) categoryEntries(entry.children) else emptyList()
        }
}
