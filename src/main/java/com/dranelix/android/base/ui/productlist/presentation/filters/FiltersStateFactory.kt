package com.dranelix.android.base.ui.productlist.presentation.filters

import com.dranelix.android.base.ui.productlist.presentation.model.FiltersListFactory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterCategory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterOrderBy
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

/**
 * A list's filter state after one change: the changed section (the categories, the sort options,
 * or facets, matched by identifier inside the facets section) takes its new form; the rest stay.
 */
class FiltersStateFactory {

    fun applySortOrder(filters: List<ListFilter>, orderBy: OrderBy): List<ListFilter> =
        filters.map { if (it is ListFilterOrderBy) FiltersListFactory.applySortSelection(it, orderBy) else it }

    /** The section's (or the facets') selection cleared. */
    fun unselectFilter(filters: List<ListFilter>, filter: ListFilter): List<ListFilter> =
        applyFilter(filters, FiltersListFactory.clearSelection(filter))

    /** The section replaced by [filter], or [filter] added when the list has no such section. */
    fun applyFilter(filters: List<ListFilter>, filter: ListFilter): List<ListFilter> = when {
        filters.none { isSameSection(it, filter) } -> filters + filter
        filter is ListFilterFacets -> filters.map { current ->
            if (current is ListFilterFacets) mergeFacets(current, filter) else current
        }
        else -> filters.map { if (isSameSection(it, filter)) filter else it }
    }

    // The facets of [changed] replace those with the same identifier; new ones are added.
    private fun mergeFacets(current: ListFilterFacets, changed: ListFilterFacets): ListFilterFacets {
        val byIdentifier = changed.facets.associateBy { it.identifier }
        val merged = current.facets.map { byIdentifier[it.identifier] ?: it }
        val added = changed.facets.filter { facet -> current.facets.none { it.identifier == facet.identifier } }
        return ListFilterFacets(merged + added)
    }

    /**
     * The section's price entries selected when they lie inside [range] (minimum, maximum), the
     * others unselected.
     */
    fun applyRangeFilter(filters: List<ListFilter>, filter: ListFilter, range: Pair<Int, Int>): List<ListFilter> {
        val section = filter as? ListFilterFacets ?: return filters
        val ranged = ListFilterFacets(section.facets.map { facet ->
            if (facet is Facet.PriceFacet) facet.copy(entries = facet.entries.map { it.setSelected(inRange(it, range)) })
            else facet
        })
        return applyFilter(filters, ranged)
    }

    private fun inRange(entry: FacetEntry.PriceFacetEntry, range: Pair<Int, Int>): Boolean =
        entry.minPrice >= range.first && entry.maxPrice <= range.second

    private fun isSameSection(current: ListFilter, other: ListFilter): Boolean = when (current) {
        is ListFilterCategory -> other is ListFilterCategory
        is ListFilterOrderBy -> other is ListFilterOrderBy
        is ListFilterFacets -> other is ListFilterFacets
    }
}
