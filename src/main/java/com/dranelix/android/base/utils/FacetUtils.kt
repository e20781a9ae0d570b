/*
 * Reads and rewrites lists of product facets: it pulls out which entries are selected, clears or
 * sets selections, swaps or drops category facets, and turns price ranges and sort options into
 * values screens use. Most functions return new lists or maps and leave the input lists as they
 * are. Selections are built as a map from facet identifier to the selected entries' values, and
 * unselectFacetEntry rebuilds that map through getSelectedFacets. The price helpers work as a
 * chain, with getMaximumPriceFacet feeding the result of findMinimumPrice into findMaximumPrice.
 * FacetUtils exposes the same functions as static members.
 */
package com.dranelix.android.base.utils

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.Facet.BrandFacet
import com.obrario.sdk.product.model.facets.Facet.CategoryFacet
import com.obrario.sdk.product.model.facets.Facet.ColourFacet
import com.obrario.sdk.product.model.facets.Facet.PriceFacet
import com.obrario.sdk.product.model.facets.Facet.SimpleFacet
import com.obrario.sdk.product.model.facets.Facet.SizeFacet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.ColourFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.PriceFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.SimpleFacetEntry

const val SIZE_FACET_IDENTIFIER = "Size"
const val COLOUR_FACET_IDENTIFIER = "Filter Colour"
const val TITLE_FACET = "title_facet"
/**
 * Sort keys equal to this text, in any case, are dropped by convertSortOptions before their key is
 * parsed as a number.
 */
private const val INVALID_FACET_KEY = "null"

fun removeCategoryFacets(facets: List<Facet>): List<Facet> {
    return facets.filter { it !is CategoryFacet }
}

/**
 * A null facet list gives an empty map. Facet identifiers and entry values match ignoring case.
 * Each matching entry is replaced by what setSelected(false) returns for the passed entry.
 * Category facets are then left out of the map, as getSelectedFacets skips them.
 */
fun unselectFacetEntry(selectedFacets: List<Facet>?, entry: FacetEntry): Map<String, List<String>> {
    return selectedFacets?.map {
        if (it.identifier.equals(entry.facetIdentifier, true)) {
            val newEntries = it.entries.map {
                if (entry.value.equals(it.value, true)) {
                    entry.setSelected(false)
                } else {
                    it
                }
            }
            copyWithEntries(it, newEntries)
        } else {
            it
        }
    }?.let {
        getSelectedFacets(it)
    } ?: mutableMapOf()
}

/**
 * Unlike the other identifier checks here, this comparison is case-sensitive.
 */
fun FacetEntry.isTitle() = facetIdentifier == TITLE_FACET

/**
 * Returns true if either list has no category facet, or if the child category has no entries.
 * Otherwise it returns false as soon as a child urlKeyword is missing from the parent's entries.
 * Both casts assume that category facets hold only CategoryFacetEntry items.
 */
fun compareCategoryLevels(parent: List<Facet>, child: List<Facet>): Boolean {
    val parentCategories = parent.firstOrNull { it is CategoryFacet } ?: return true
    val childCategories = child.firstOrNull { it is CategoryFacet } ?: return true

    childCategories.entries.forEach { childCategory ->
        if (!parentCategories.entries.any { (it as CategoryFacetEntry).urlKeyword == (childCategory as CategoryFacetEntry).urlKeyword }) return false
    }

    return true
}

fun hasCategoryFacet(facets: List<Facet>): Boolean {
    return facets.any { it is CategoryFacet }
}

/**
 * Facets with no selected entries are left out. If two facets share an identifier, the later one
 * wins. The result is a read-only copy of the working map.
 */
fun getSelectedFacets(facets: List<Facet>): Map<String, List<String>> {
    val selectedFacets = hashMapOf<String, MutableList<String>>()
    facets.filter { it !is CategoryFacet }.forEach { facet ->
        val entries = facet.entries.filter { it.isSelected }
            .map { entry -> (entry as? CategoryFacetEntry)?.categoryId ?: entry.value }
        if (entries.isNotEmpty()) selectedFacets[facet.identifier] = entries.toMutableList()
    }
    return selectedFacets.toMap()
}

/**
 * Only facets with more than one entry count. Example: selected prices 10–50 (count 3) and 50–null
 * (count 2) become one entry with count 5, lower "10" and upper null, because a missing upper
 * ranks as Int.MAX_VALUE. The summary goes at the end of the list.
 */
fun getSelectedFacetEntries(facets: List<Facet>): MutableList<FacetEntry> {
    val selectedEntries = facets.filter { it.entries.size > 1 }
        .flatMap { it.entries }
        .filter { it.isSelected }
        .toMutableList()

    val priceEntries = selectedEntries.filterIsInstance<PriceFacetEntry>()

    if (priceEntries.isNotEmpty()) {
        val summarisedPriceEntry = PriceFacetEntry(
            "", "",
            isSelected = true,
            count = priceEntries.sumBy { it.count.orZero() },
            lower = priceEntries.minByOrNull { it.lower?.toIntOrNull().orZero() }?.lower?.toIntOrNull().orZero().toString(),
            upper = priceEntries.maxByOrNull { it.upper?.toIntOrNull() ?: Int.MAX_VALUE }?.upper
        )

        // The original price entries are removed so that only the summary stays.
        selectedEntries.removeAll { it is PriceFacetEntry }
        selectedEntries.add(summarisedPriceEntry)
    }

    return selectedEntries
}

/**
 * The designer (brand) entries whose identifiers are among [ids], as a selection: facet
 * identifier to the entries' values. Facets with no such entry are left out, so no match gives an
 * empty map.
 */
fun getFacetsByIds(facets: List<Facet>?, ids: List<String>): Map<String, List<String>> =
    facets.orEmpty().filterIsInstance<BrandFacet>()
        .associate { facet -> facet.identifier to facet.entries.filter { it.identifier in ids }.map { it.value } }
        .filterValues { it.isNotEmpty() }

/**
 * Returns null if the list is null or has no price facet. Only the first price facet is used.
 */
fun getMaximumPriceFacet(facets: List<Facet>?): Int? {
    val priceFacets = facets?.filterIsInstance<PriceFacet>()?.firstOrNull() ?: return null
    val entries = priceFacets.entries

    val min = findMinimumPrice(entries)

    return findMaximumPrice(entries, min)
}

/**
 * Every category facet in result is replaced by the first one in origin. If origin has none,
 * result comes back as it is.
 */
fun replaceCategoryFacets(origin: List<Facet>, result: List<Facet>): List<Facet> {
    return origin.firstOrNull { it is CategoryFacet }?.let { toReplace -> result.map { if (it is CategoryFacet) toReplace else it } } ?: result
}

/**
 * Within category facets, only entries whose urlKeyword matches selectedCategory, ignoring case,
 * stay selected. If nothing matches, all entries end up unselected.
 */
fun selectCategoryFacet(facets: List<Facet>, selectedCategory: String): List<Facet> {
    return facets.map { facet ->
        if (facet is CategoryFacet) {
            CategoryFacet(
                identifier = facet.identifier,
                label = facet.label,
                entries = facet.entries.map { it.setSelected(it.urlKeyword.equals(selectedCategory, true)) }
            )
        } else {
            facet
        }
    }
}

/**
 * Any key that is neither "null" nor numeric makes toInt throw NumberFormatException.
 */
fun convertSortOptions(orderBy: List<OrderBy>): List<SortOption> {
    return orderBy.filter { !it.key.equals(INVALID_FACET_KEY, ignoreCase = true) }.map { orderBy ->
        SortOption(
            orderBy.label,
            orderBy.key.toInt(),
            orderBy.selected
        )
    }
}

/**
 * A count of 1 uses the single-item string without the number. Every other count, 0 included, is
 * passed as text.
 */
fun formatFacetLabel(context: Context, label: String, count: Int): String = when (count) {
    1 -> context.getString(R.string.facet_filter_label_single, label)
    else -> context.getString(R.string.facet_filter_label, label, "$count")
}

fun filterUnsupportedFacets(facets: List<Facet>): List<Facet> {
    // Price filtering isn't supported at the moment
    return facets.filter { it !is PriceFacet }
}

/**
 * The casts are unchecked, so the list must hold the entry type that matches the facet kind, or a
 * mismatch shows up later when entries are read. The when has no else branch and covers six facet
 * kinds.
 */
private fun copyWithEntries(facet: Facet, newEntries: List<FacetEntry>): Facet {
    return when (facet) {
        is PriceFacet -> facet.copy(entries = newEntries as List<PriceFacetEntry>)
        is ColourFacet -> facet.copy(entries = newEntries as List<ColourFacetEntry>)
        is SimpleFacet -> facet.copy(entries = newEntries as List<SimpleFacetEntry>)
        is SizeFacet -> facet.copy(entries = newEntries as List<SimpleFacetEntry>)
        is CategoryFacet -> facet.copy(entries = newEntries as List<CategoryFacetEntry>)
        is BrandFacet -> facet.copy(entries = newEntries as List<FacetEntry.BrandFacetEntry>)
    }
}

/**
 * Returns the upper bound of the entry with the smallest lower bound. Example: 0–50, 50–100 and
 * 100–open give 50. A missing or non-numeric value gives 0, and so does an empty list.
 */
fun findMinimumPrice(entries: List<PriceFacetEntry>): Int {
    return entries.minByOrNull { it.lower?.toIntOrNull().orZero() }?.upper?.toIntOrNull().orZero()
}

/**
 * Takes the largest lower bound and adds minimumPrice. With the ranges above, 100 + 50 gives 150.
 * An empty list gives minimumPrice.
 */
fun findMaximumPrice(entries: List<PriceFacetEntry>, minimumPrice: Int): Int {
    return entries.maxByOrNull { it.lower?.toIntOrNull().orZero() }?.lower?.toIntOrNull().orZero().plus(minimumPrice)
}

// Returns the selected category entries of the last "CategoryFacet" (if there is any).
fun getSelectedLeafCategories(facets: List<Facet>): List<CategoryFacetEntry> {
    // Entries that are not CategoryFacetEntry are dropped. With no category facet, the result is
    // an empty list.
    return facets.findLast { it is CategoryFacet }
        ?.entries?.filter { it.isSelected && it is CategoryFacetEntry }
        ?.map { it as CategoryFacetEntry }
        .orEmpty()
}

// Gets the selected category from "CategoryFacet" (If there is any). Please note that this function is
// different than getSelectedLeafCategories(List<Facet>) since it returns the first selected category found.
fun getSelectedCategoryKey(facets: List<Facet>): String? {
    return getSelectedCategoryEntry(facets)?.urlKeyword
}

// Gets the entry that corresponds to the first selected entry (category) from "CategoryFacet".
fun getSelectedCategoryEntry(facets: List<Facet>): CategoryFacetEntry? {
    // Gives null if the first selected entry is not a CategoryFacetEntry, even when a later one
    // is.
    return facets.firstOrNull { it is CategoryFacet }?.entries?.firstOrNull { it.isSelected } as? CategoryFacetEntry?
}

/** The same helpers under the name most screens call them by (FacetUtils.x). */
object FacetUtils {
    @JvmStatic fun isTitle(entry: FacetEntry) = entry.isTitle()
    @JvmStatic fun unselectFacetEntry(selectedFacets: List<Facet>?, entry: FacetEntry) = com.dranelix.android.base.utils.unselectFacetEntry(selectedFacets, entry)
    @JvmStatic fun getSelectedFacets(facets: List<Facet>) = com.dranelix.android.base.utils.getSelectedFacets(facets)
    @JvmStatic fun getMaximumPriceFacet(facets: List<Facet>?) = com.dranelix.android.base.utils.getMaximumPriceFacet(facets)
    @JvmStatic fun convertSortOptions(orderBy: List<OrderBy>) = com.dranelix.android.base.utils.convertSortOptions(orderBy)
    @JvmStatic fun formatFacetLabel(context: Context, label: String, count: Int) = com.dranelix.android.base.utils.formatFacetLabel(context, label, count)
    @JvmStatic fun findMinimumPrice(entries: List<PriceFacetEntry>) = com.dranelix.android.base.utils.findMinimumPrice(entries)
    @JvmStatic fun findMaximumPrice(entries: List<PriceFacetEntry>, minimumPrice: Int) = com.dranelix.android.base.utils.findMaximumPrice(entries, minimumPrice)
    @JvmStatic fun getSelectedLeafCategories(facets: List<Facet>) = com.dranelix.android.base.utils.getSelectedLeafCategories(facets)
    @JvmStatic fun getSelectedCategoryKey(facets: List<Facet>) = com.dranelix.android.base.utils.getSelectedCategoryKey(facets)
    @JvmStatic fun getSelectedCategoryEntry(facets: List<Facet>) = com.dranelix.android.base.utils.getSelectedCategoryEntry(facets)
    @JvmStatic fun filterUnsupportedFacets(facets: List<Facet>) = com.dranelix.android.base.utils.filterUnsupportedFacets(facets)
    @JvmStatic fun removeCategoryFacets(facets: List<Facet>) = com.dranelix.android.base.utils.removeCategoryFacets(facets)
    @JvmStatic fun hasCategoryFacet(facets: List<Facet>) = com.dranelix.android.base.utils.hasCategoryFacet(facets)
    @JvmStatic fun compareCategoryLevels(parent: List<Facet>, child: List<Facet>) = com.dranelix.android.base.utils.compareCategoryLevels(parent, child)
    @JvmStatic fun replaceCategoryFacets(origin: List<Facet>, result: List<Facet>) = com.dranelix.android.base.utils.replaceCategoryFacets(origin, result)
    @JvmStatic fun selectCategoryFacet(facets: List<Facet>, selectedCategory: String) = com.dranelix.android.base.utils.selectCategoryFacet(facets, selectedCategory)
}
