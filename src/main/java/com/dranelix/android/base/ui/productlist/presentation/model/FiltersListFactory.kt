/*
 * Each function returns a rebuilt copy and never changes the section it is given. A category
 * section is rebuilt by recursive copies of its tree, a facet section by rebuilding only the facet
 * whose identifier matches, and a sort section by re-marking its options. FiltersStateFactory puts
 * the returned section back into the list.
 */
package com.dranelix.android.base.ui.productlist.presentation.model

import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry

/**
 * Changes the selection inside one filter section and returns the new section; a section of
 * another kind comes back unchanged.
 */
object FiltersListFactory {

    /**
     * Choosing a category selects it with the categories above it and unselects the rest; choosing
     * a selected one unselects it and everything below it.
     */
    fun applyCategorySelection(filter: ListFilter, entry: CategoryFacetEntry): ListFilter =
        (filter as? ListFilterCategory)?.let {
            // isSelected searches the whole tree, so the chosen id need not be at the top. Tapping
            // an already selected Dresses under Clothing unselects Dresses and its children but
            // leaves Clothing selected.
            ListFilterCategory(
                if (isSelected(it.categories, entry.categoryId)) unselect(it.categories, entry.categoryId)
                else selectPath(it.categories, entry.categoryId)
            )
        } ?: filter

    /** Flips one entry of the matching facet. */
    fun applyFacetSelection(filter: ListFilter, facet: Facet, entry: FacetEntry): ListFilter =
        mapFacet(filter, facet) { current ->
            if (current.identifier == entry.identifier) current.setSelected(!current.isSelected) else current
        }

    /** The matching facet's selected entries become exactly the given ones. */
    fun applyFacetSelections(filter: ListFilter, facet: Facet, entries: List<FacetEntry>): ListFilter {
        // Entries are matched by identifier, so a passed entry counts even when its own selected
        // flag differs.
        val chosen = entries.map { it.identifier }.toSet()
        return mapFacet(filter, facet) { current -> current.setSelected(current.identifier in chosen) }
    }

    /**
     * Options are matched by key; an orderBy whose key matches no option leaves every option
     * unselected.
     */
    fun applySortSelection(filter: ListFilter, orderBy: OrderBy): ListFilter =
        (filter as? ListFilterOrderBy)?.let { sort ->
            ListFilterOrderBy(sort.orderByOptions.map { it.copy(selected = it.key == orderBy.key) })
        } ?: filter

    /** Unselects every category or facet entry of the section; a sort section keeps its order. */
    fun clearSelection(filter: ListFilter): ListFilter = when (filter) {
        is ListFilterCategory -> ListFilterCategory(unselectAll(filter.categories))
        is ListFilterFacets -> ListFilterFacets(filter.facets.map { facet -> withEntries(facet) { it.setSelected(false) } })
        is ListFilterOrderBy -> filter
    }

    /**
     * Facets are matched by identifier only; when none matches, the section comes back with the
     * same facets.
     */
    private fun mapFacet(filter: ListFilter, facet: Facet, change: (FacetEntry) -> FacetEntry): ListFilter =
        (filter as? ListFilterFacets)?.let {
            ListFilterFacets(it.facets.map { current ->
                if (current.identifier == facet.identifier) withEntries(current, change) else current
            })
        } ?: filter

    /**
     * map(change) yields a List<FacetEntry>, so the result is cast back to each facet's own entry
     * list type; a SizeFacet takes the list as it is.
     */
    @Suppress("UNCHECKED_CAST")
    private fun withEntries(facet: Facet, change: (FacetEntry) -> FacetEntry): Facet = when (facet) {
        is Facet.CategoryFacet -> facet.copy(entries = facet.entries.map(change) as List<CategoryFacetEntry>)
        is Facet.BrandFacet -> facet.copy(entries = facet.entries.map(change) as List<FacetEntry.BrandFacetEntry>)
        is Facet.ColourFacet -> facet.copy(entries = facet.entries.map(change) as List<FacetEntry.ColourFacetEntry>)
        is Facet.PriceFacet -> facet.copy(entries = facet.entries.map(change) as List<FacetEntry.PriceFacetEntry>)
        is Facet.SimpleFacet -> facet.copy(entries = facet.entries.map(change) as List<FacetEntry.SimpleFacetEntry>)
        is Facet.SizeFacet -> facet.copy(entries = facet.entries.map(change))
    }

    /**
     * True only when an entry with this id exists somewhere in the tree and is itself selected.
     */
    private fun isSelected(entries: List<CategoryFacetEntry>, id: String): Boolean =
        entries.any { (it.categoryId == id && it.isSelected) || isSelected(it.children, id) }

    /**
     * Unlike isSelected, this matches the id whatever its selection, to find which branch leads to
     * it.
     */
    private fun contains(entries: List<CategoryFacetEntry>, id: String): Boolean =
        entries.any { it.categoryId == id || contains(it.children, id) }

    /**
     * Selects the path from the top down to the chosen entry and unselects everything else.
     * Choosing Dresses under Clothing leaves Clothing and Dresses selected, and unselects
     * Clothing's siblings and every child of Dresses.
     */
    private fun selectPath(entries: List<CategoryFacetEntry>, id: String): List<CategoryFacetEntry> =
        entries.map { entry ->
            when {
                entry.categoryId == id -> entry.copy(isSelected = true, children = unselectAll(entry.children))
                // An ancestor of the chosen entry stays selected, and the walk continues into its
                // children.
                contains(entry.children, id) -> entry.copy(isSelected = true, children = selectPath(entry.children, id))
                else -> entry.copy(isSelected = false, children = unselectAll(entry.children))
            }
        }

    /**
     * Only the matching entry and its subtree change; its ancestors keep their selection.
     */
    private fun unselect(entries: List<CategoryFacetEntry>, id: String): List<CategoryFacetEntry> =
        entries.map { entry ->
            if (entry.categoryId == id) entry.copy(isSelected = false, children = unselectAll(entry.children))
            else entry.copy(children = unselect(entry.children, id))
        }

    private fun unselectAll(entries: List<CategoryFacetEntry>): List<CategoryFacetEntry> =
        entries.map { it.copy(isSelected = false, children = unselectAll(it.children)) }
}
