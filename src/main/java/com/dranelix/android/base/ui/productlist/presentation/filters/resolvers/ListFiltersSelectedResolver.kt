/*
 * The injected resolver holds no filters; of() returns a resolver bound to a given filter list,
 * and the selected queries read that list. Each facet query gathers the facets of one type from
 * every facet section, trims each to its selected entries and drops facets left empty. The
 * category query returns the lowest selected entries of the tree.
 */
package com.dranelix.android.base.ui.productlist.presentation.filters.resolvers

import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterCategory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import javax.inject.Inject

/**
 * Reads what is selected in a list's filters: each facet keeps only its selected entries, and a
 * facet with none selected is left out.
 */
class ListFiltersSelectedResolver private constructor(private val filters: List<ListFilter>) {

    /**
     * Built with an empty list, so every query on this instance returns an empty list until of()
     * is used.
     */
    @Inject
    constructor() : this(emptyList())

    /**
     * Returns a new resolver and leaves this one unchanged.
     */
    fun of(filters: List<ListFilter>) = ListFiltersSelectedResolver(filters)

    fun selectedPrices(): List<Facet.PriceFacet> =
        facets<Facet.PriceFacet>().map { it.copy(entries = it.entries.filter { e -> e.isSelected }) }.filter { it.entries.isNotEmpty() }

    fun selectedBrand(): List<Facet.BrandFacet> =
        facets<Facet.BrandFacet>().map { it.copy(entries = it.entries.filter { e -> e.isSelected }) }.filter { it.entries.isNotEmpty() }

    fun selectedColours(): List<Facet.ColourFacet> =
        facets<Facet.ColourFacet>().map { it.copy(entries = it.entries.filter { e -> e.isSelected }) }.filter { it.entries.isNotEmpty() }

    fun selectedSizes(): List<Facet.SizeFacet> =
        facets<Facet.SizeFacet>().map { it.copy(entries = it.entries.filter { e -> e.isSelected }) }.filter { it.entries.isNotEmpty() }

    fun selectedSimpleFacets(): List<Facet.SimpleFacet> =
        facets<Facet.SimpleFacet>().map { it.copy(entries = it.entries.filter { e -> e.isSelected }) }.filter { it.entries.isNotEmpty() }

    /** The selected categories none of whose children is selected. */
    fun selectedCategoryLeafFacets(): List<CategoryFacetEntry> =
        filters.filterIsInstance<ListFilterCategory>().flatMap { leaves(it.categories) }

    /**
     * Recurses into the children of each selected entry and keeps the entry itself only when none
     * of its children is selected. With Clothing and Dresses below it both selected, this gives
     * only Dresses; with Clothing alone selected, it gives Clothing.
     */
    private fun leaves(entries: List<CategoryFacetEntry>): List<CategoryFacetEntry> =
        entries.filter { it.isSelected }.flatMap { entry -> leaves(entry.children).ifEmpty { listOf(entry) } }

    private inline fun <reified T : Facet> facets(): List<T> =
        filters.filterIsInstance<ListFilterFacets>().flatMap { it.facets.filterIsInstance<T>() }
}
