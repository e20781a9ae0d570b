/*
 * Helpers over facet entries from the product SDK: they walk the selected category tree, work out
 * which price buckets fall inside a chosen range, and turn selected entries into chip labels.
 * Category lookups follow isSelected flags down through children. Price chips get their text from
 * getRangeLabel, and selectedEntriesList caps the list and appends a count of the hidden rest.
 */
package com.dranelix.domain.bag.extensions

import com.dranelix.core.FieldProperty
import com.dranelix.core.extensions.orZero
import com.dranelix.core.utils.PriceFormatter
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import java.util.Locale

fun List<FacetEntry>.filterByCategoryFacetEntry(): List<FacetEntry.CategoryFacetEntry> =
    filterIsInstance<FacetEntry.CategoryFacetEntry>()

/**
 * Each selected parent's children are resolved recursively. A selected parent with no selected
 * children then adds the null from the base case, so A with selected child A1 plus a childless
 * selected B gives [A1's id, null].
 */
fun List<FacetEntry.CategoryFacetEntry>.getSelectedCategoriesId(): List<String?> {
    return if (none { it.isSelected }) {
        // No category is selected, so the lookup yields a single null id
        listOf(firstOrNull { it.isSelected }?.categoryId)
    } else {
        val selectedCategories = filter { it.isSelected }
        if (selectedCategories.any { it.children.isNotEmpty() }) {
            val selectedChildrenCount = flatMap { it.children }.count { it.isSelected }
            if (selectedChildrenCount > 0) {
                // If there are any child categories selected, return their ids list
                return selectedCategories.flatMap { it.children.getSelectedCategoriesId() }
            }
        }

        // If there are not selected children, return selected parent category id
        selectedCategories.map { it.categoryId }
    }
}

/**
 * Returns the id of the deepest selected category that itself has children, following only the
 * first selected entry at each level. It returns mainCategoryId when nothing is selected or the
 * top selection is a leaf. Example: A selected with selected leaf A1 recurses with A's id as
 * fallback, then hits A1's empty children and returns A's id.
 */
fun List<FacetEntry.CategoryFacetEntry>.getSelectedCategoryId(mainCategoryId: String): String {
    if (none { it.isSelected }) return mainCategoryId

    val selectedCategory = first { it.isSelected }
    if (selectedCategory.children.isEmpty()) return mainCategoryId

    // Counts selected children across every entry in the list, not only under the first selected
    // one.
    val selectedChildrenCount = flatMap { it.children }.count { it.isSelected }
    if (selectedChildrenCount > 0) {
        return selectedCategory.children.getSelectedCategoryId(selectedCategory.categoryId)
    }

    return selectedCategory.categoryId
}

/**
 * Same walk as getSelectedCategoryId, but it yields the entry itself, and null wherever that
 * function returns its fallback id.
 */
fun List<FacetEntry.CategoryFacetEntry>.getSelectedSubCategory(): FacetEntry.CategoryFacetEntry? {
    if (none { it.isSelected }) return null

    val selectedCategory = first { it.isSelected }
    if (selectedCategory.children.isEmpty()) return null

    val selectedChildrenCount = flatMap { it.children }.count { it.isSelected }
    if (selectedChildrenCount > 0) {
        return selectedCategory.children.getSelectedSubCategory()
    }

    return selectedCategory
}

var FacetEntry.PriceFacetEntry.range: StringResource by FieldProperty { StringResource.EMPTY }

fun List<FacetEntry.PriceFacetEntry>.rebuildRangeSelection(
    rangeMin: Float,
    rangeMax: Float,
    useCurrentNoOfItems: Boolean = false
): List<FacetEntry.PriceFacetEntry> {
    // Each entry is copied, never changed in place. A missing or unparseable lower counts as 0,
    // and a missing upper falls back to lower. So with range 10..50, an entry "40"–"*" is
    // selected, because its upper becomes 40.
    return map { item ->
        val priceFrom = item.lower?.toFloatOrNull() ?: 0f
        val priceTo = item.upper?.toFloatOrNull() ?: item.lower?.toFloatOrNull()
        val isSelected = rangeMin <= priceFrom && priceTo != null && priceTo <= rangeMax
        // Ignores the lower bound. With range 10..50, an entry 0–20 with a positive count
        // qualifies, but it becomes selected only when useCurrentNoOfItems is true.
        val hasNoOfItemsForSelectedFacets =
            priceTo != null && rangeMin != priceTo && rangeMin <= priceTo && priceTo <= rangeMax && item.count.orZero() > 0
        item.copy(isSelected = isSelected || (useCurrentNoOfItems && hasNoOfItemsForSelectedFacets))
    }
}

val List<FacetEntry>.isAnyEntrySelected
    get() = this.any { it.isEntrySelected }

val FacetEntry.isEntrySelected
    get() = when (this) {
        is FacetEntry.BrandFacetEntry -> isSelected
        is FacetEntry.PriceFacetEntry -> isSelected
        is FacetEntry.CategoryFacetEntry -> isSelected
        is FacetEntry.ColourFacetEntry -> isSelected
        is FacetEntry.SimpleFacetEntry -> isSelected
    }

fun List<FacetEntry>.buildListSelectedChips(limit: Int, locale: Locale): List<StringResource> {
    val selectedFacets = filter { it.isSelected }
        .map {
            when (it) {
                is FacetEntry.PriceFacetEntry -> it.getRangeLabel(locale)
                else -> StringResource.fromText(it.label)
            }
        }
    return selectedFacets.selectedEntriesList(limit)
}

fun List<StringResource>.selectedEntriesList(
    visibleItems: Int,
): List<StringResource> {
    // A single hidden item is shown rather than labelled as one more. For example, limit 3 keeps
    // all of 4 items, but turns 6 items into 3 plus a label carrying 3. A list no longer than the
    // limit is kept whole, with no label.
    val showAllItems = size == visibleItems + 1
    val showMoreLabel = size > visibleItems + 1
    val otherItemsCount = size - visibleItems
    val list = takeWhile { showAllItems || indexOf(it) < visibleItems }.toMutableList()

    if (showMoreLabel) {
        list.add(
            StringResource.fromId(
                R.string.facet_filter_label_more_items,
                listOf(otherItemsCount),
            )
        )
    }

    return list
}

fun FacetEntry.PriceFacetEntry.getRangeLabel(locale: Locale): StringResource {
    return when {
        // A "*" marks an open bound. Prices are parsed as integers, so a value like "19.99"
        // formats as 0. These two branches pass the entry's currency as is, while the bounded
        // branch resolves it through PriceFormatter.getCurrency with the locale.
        lower.orEmpty().contains("*") -> {
            val upperPrice = upper?.toIntOrNull().orZero()
            val formattedUpper = PriceFormatter.format(
                value = upperPrice,
                1,
                currency = currency,
                locale = locale
            )
            StringResource.fromId(
                id = R.string.facet_filter_under_value,
                args = listOf(formattedUpper)
            )
        }
        upper.orEmpty().contains("*") -> {
            val lowerPrice = lower?.toIntOrNull().orZero()
            val formattedLower = PriceFormatter.format(
                value = lowerPrice,
                1,
                currency = currency,
                locale = locale
            )
            StringResource.fromId(
                id = R.string.facet_filter_over_value,
                args = listOf(formattedLower)
            )
        }
        else -> {
            val priceFromInt = lower?.toIntOrNull().orZero()
            val priceToInt = upper?.toIntOrNull().orZero()
            val currencyRegion = PriceFormatter.getCurrency(currency, locale)
            val formattedLower = PriceFormatter.format(
                value = priceFromInt,
                1,
                currency = currencyRegion,
                locale = locale
            )
            val formattedUpper = PriceFormatter.format(
                value = priceToInt,
                1,
                currency = currencyRegion,
                locale = locale
            )
            StringResource.fromText("$formattedLower - $formattedUpper")
        }
    }
}
