/*
 * Helpers that read, rewrite and filter lists of product-search facets, and that handle the
 * category facet apart from the others. Selected non-category entries are gathered into a map from
 * facet identifier to values. On the category side, entries are read, marked, swapped or compared
 * by their URL keyword. Lists are rebuilt with map and filter rather than edited in place.
 */
@file:JvmName("FacetUtils")

package com.dranelix.android.apps.utils

import android.content.Context

import com.dranelix.android.apps.R
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.Facet.CategoryFacet
import com.obrario.sdk.product.model.facets.Facet.PriceFacet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry

const val SIZE_FACET_IDENTIFIER = "Size"
const val COLOUR_FACET_IDENTIFIER = "Filter Colour"
const val TITLE_FACET = "title_facet"

fun getSelectedFacets(facets: List<Facet>): Map<String, List<String>> {
    val selectedFacets: MutableMap<String, List<String>> = HashMap()
    // Category entries give their categoryId and other entries their value; a facet with nothing
    // selected adds no key, and a repeated identifier keeps the last facet's list.
    facets.filter { it !is CategoryFacet }.forEach { facet ->
        facet.entries.filter { it.isSelected }.map { (it as? CategoryFacetEntry)?.categoryId ?: it.value }
            .takeIf { it.isNotEmpty() }
            ?.let { selectedFacets.put(facet.identifier, it) }
    }
    return selectedFacets
}

/**
 * Only the first category facet and its first selected entry are checked; the result is null when
 * either is missing.
 */
fun getSelectedCategoryKey(facets: List<Facet>): String? = facets.firstOrNull { it is CategoryFacet }?.entries?.firstOrNull { it.isSelected }?.let {
    (it as? CategoryFacetEntry)?.urlKeyword
}

/**
 * Every category facet in result is replaced by the first one found in origin; when origin has
 * none, result comes back unchanged.
 */
fun replaceCategoryFacets(origin: List<Facet>, result: List<Facet>): List<Facet> =
        origin.firstOrNull { it is CategoryFacet }?.let { categoryFacet -> result.map { if (it is CategoryFacet) categoryFacet else it } } ?: result

/**
 * A count of 1 picks the singular string; any other count, 0 included, is passed as text to the
 * plural string.
 */
fun formatFacetLabel(context: Context, label: String, count: Int): String =
        if (count == 1) context.getString(R.string.facet_filter_label_single, label) else context.getString(R.string.facet_filter_label, label, "$count")

fun selectCategoryFacet(facets: List<Facet>, selectedCategory: String): List<Facet> =
        facets.map {
            if (it is CategoryFacet) {
                // The match is a case-insensitive substring test, so "shoe" selects both "shoes"
                // and "snowshoes", and several entries can end up selected.
                CategoryFacet(
                        identifier = it.identifier,
                        label = it.label,
                        entries = it.entries.map { if (it.urlKeyword.contains(selectedCategory, true)) it.setSelected(true) as CategoryFacetEntry else it.setSelected(false) as CategoryFacetEntry })
            } else it
        }

fun removeCategoryFacets(facets: List<Facet>): List<Facet> =
        facets.filter { it !is CategoryFacet }

fun hasCategoryFacet(facets: List<Facet>) = facets.any { it is CategoryFacet }

// True when every category entry of the child is also present among the parent's category entries.
fun compareCategoryLevels(parent: List<Facet>, child: List<Facet>): Boolean {
    val currentCategoryFacet: Facet? = parent.firstOrNull { it is CategoryFacet }
    val withCategoryFacet: Facet? = child.firstOrNull { it is CategoryFacet }

    // A missing category facet on either side counts as a match, and so does a child facet with no
    // entries.
    return if (currentCategoryFacet == null || withCategoryFacet == null) true
    else withCategoryFacet.entries.all { withCategory -> currentCategoryFacet.entries.any { (it as CategoryFacetEntry).urlKeyword == (withCategory as CategoryFacetEntry).urlKeyword } }
}

fun filterUnsupportedFacets(facets: List<Facet>): List<Facet> {
    // Only price facets are dropped; every other facet type passes through.
    return facets.filterNot {
        when (it) {
            is PriceFacet -> true
            else -> false
        }
    }
}

val FacetEntry.isTitle: Boolean
    get() = facetIdentifier == TITLE_FACET
