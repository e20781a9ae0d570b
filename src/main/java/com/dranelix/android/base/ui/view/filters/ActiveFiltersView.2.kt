package com.dranelix.android.base.ui.view.filters

import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.PriceFacetEntry
import com.obrario.wcs.product.summaries.FacetType

/**
 * Keeps facet entries with a non-empty identifier and the non-category entries of
 * categoryFacetEntries, then appends one price entry when the price selection is valid.
 */
private fun getAllEntries(
    facetEntries: List<FacetEntry>,
    categoryFacetEntries: List<FacetEntry>,
    currentMinimumPrice: Int? = null,
    currentMaximumPrice: Int? = null,
    maximumPriceAvailable: Int? = null
): List<FacetEntry> =
    (
        facetEntries.filter { it.facetIdentifier.isNotNullOrEmpty() } +
            categoryFacetEntries.filter { it !is CategoryFacetEntry }
        ).toList().handlePriceFacets(currentMinimumPrice, currentMaximumPrice, maximumPriceAvailable)

/**
 * Categories in selected category urlKeyword
 * except parent ones
 */
fun getCategoryFacetEntryFromSelectedCategory(selectedCategory: Category?, pageType: ViewType?, categoryKey: String?) =
    selectedCategory?.let {
        CategoryUtils.flattenCategory(it)
            .let { categories ->
                if (pageType == ViewType.WHATS_NEW || pageType == ViewType.EIP_PREVIEW || pageType == ViewType.FAVOURITE_DESIGNERS) {
                    // For these page types the first flattened category is dropped.
                    categories.filterIndexed { index, _ -> index > 0 }
                } else {
                    categories
                }
            }
            .filterNot {
                // Keeps only categories below the selected key: a key that splits into 2 parts
                // keeps keywords that split into 3 or more and are not among its parts.
                CategoryUtils.splitCategoryKey(categoryKey).contains(it.urlKeyword) ||
                    CategoryUtils.splitCategoryKey(it.urlKeyword).size <= CategoryUtils.splitCategoryKey(categoryKey).size
            }
            .map {
                // With an empty facetIdentifier and the CategoryFacetEntry type, these entries are
                // excluded by both filters in getAllEntries.
                CategoryFacetEntry(
                    type = FacetType.CATEGORIES.type,
                    facetIdentifier = "",
                    label = it.label,
                    isActive = true,
                    count = it.count,
                    urlKeyword = it.urlKeyword,
                    categoryId = it.categoryId,
                    children = listOf()
                )
            }
    }.orEmpty()

private fun List<FacetEntry>.handlePriceFacets(
    currentMinimumPrice: Int?,
    currentMaximumPrice: Int?,
    maximumPriceAvailable: Int?
): List<FacetEntry> {
    val priceEntry =
        if (validPriceSelection(
                currentMinimumPrice,
                currentMaximumPrice,
                maximumPriceAvailable
            )
        ) {
            val minLabel = currentMinimumPrice.orZero().toString()
            val maxLabel =
                currentMaximumPrice?.toString() ?: (maximumPriceAvailable?.toString().orEmpty() + "+")
            listOf(
                PriceFacetEntry(
                    label = "$minLabel - $maxLabel",
                    isActive = true
                )
            )
        } else {
            emptyList()
        }

    return (this + priceEntry).toList()
}

private fun validPriceSelection(
    currentMinimumPrice: Int?,
    currentMaximumPrice: Int?,
    maximumPriceAvailable: Int?
): Boolean {
    // At least one bound must be set, and the range must be narrowed. A null minimum counts as
    // non-zero: min 0 with max null gives false, and min 0 with max 500 when 500 is available also
    // gives false.
    return (currentMinimumPrice != null || currentMaximumPrice != null) &&
        (
            currentMinimumPrice != 0 ||
                (currentMaximumPrice != null && currentMaximumPrice != maximumPriceAvailable)
            )
}
