/*
 * Turns the current list filters into ActiveFilterItem entries and rebuilds the filter list when
 * one of those items is removed. create builds a resolver for the given filters and stores it in a
 * shared field. It then gathers items group by group in a fixed order: categories, brands, prices,
 * colours, sizes and simple facets. The private getters read that field, so they only work after
 * create has set it. Price entries get formatted labels and, depending on feature toggles, may be
 * collapsed into at most one lower-bound and one upper-bound item.
 */
package com.dranelix.android.base.ui.productlist.presentation.model

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.productlist.presentation.filters.resolvers.ListFiltersSelectedResolver
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.core.utils.PriceFormatter
import com.dranelix.domain.LocaleManager
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

class ActiveFiltersFactory(
        private val listFiltersSelectedResolver: ListFiltersSelectedResolver,
        private val localeManager: LocaleManager
) {

    /**
     * Set by create from the injected resolver's of(currentFilters) and overwritten on every
     * create call. Every private getter reads it, so calling one before create throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentListResolver: ListFiltersSelectedResolver

    fun create(currentFilters: List<ListFilter>): List<ActiveFilterItem> {

        currentListResolver = listFiltersSelectedResolver.of(currentFilters)

        // The order of these calls fixes the order of the returned items. Each getter yields an
        // empty list when currentFilters lacks the ListFilter type it needs.
        val activeFilters = mutableListOf<ActiveFilterItem>().also { activeFilters ->
            activeFilters.addAll(getCategorySelectedFacets(currentFilters))
            activeFilters.addAll(getBrandSelectedFacets(currentFilters))
            activeFilters.addAll(getPriceSelectedFacets(currentFilters))
            activeFilters.addAll(getColourSelectedFacets(currentFilters))
            activeFilters.addAll(getSizeSelectedFacets(currentFilters))
            activeFilters.addAll(getSelectedSimpleFacets(currentFilters))
        }

        return activeFilters
    }

    /**
     * Works on a copy, so currentFilters itself is left unchanged.
     */
    fun removeActiveFilter(currentFilters: List<ListFilter>, filter: ActiveFilterItem): List<ListFilter> {

        val mutableFilters = currentFilters.toMutableList()
        val filterFacets: ListFilter?

        val newFilter: ListFilter = when (filter) {
            is ActiveFilterItem.CategoryActiveFilterItem -> {
                // Only the first ListFilterCategory is dropped; any later ones stay in the list.
                filterFacets = mutableFilters.filterIsInstance<ListFilterCategory>().firstOrNull()
                FiltersListFactory.applyCategorySelection(
                        filter.listFilter,
                        filter.categoryFacetEntry
                )
            }
            is ActiveFilterItem.FacetActiveFilterItem -> {
                filterFacets = mutableFilters.filterIsInstance<ListFilterFacets>().firstOrNull()
                FiltersListFactory.applyFacetSelection(
                        filter.listFilter,
                        filter.facet,
                        filter.facetEntry
                )
            }
        }

        filterFacets?.also { mutableFilters.remove(it) }
        // The replacement goes at the end, so the replaced filter changes position. It is added
        // even when no filter of the matching type was found to remove.
        mutableFilters.add(newFilter)

        return mutableFilters

    }

    /**
     * Builds one item per entry of each selected price facet, then applies the slider and bucket
     * toggles to decide which items survive.
     */
    private fun getPriceSelectedFacets(list: List<ListFilter>): List<ActiveFilterItem.FacetActiveFilterItem> {
        val selectedPrices = currentListResolver.selectedPrices()
        val listFilterFacets = list.filterIsInstance<ListFilterFacets>().firstOrNull()
                ?: return emptyList()
        val selectedPriceFilters = selectedPrices.flatMap { priceFacet ->
            priceFacet.entries.map { entry ->
                val lowerValueLabel = PriceFormatter.format(entry.lower?.toIntOrNull().orZero(), 1, entry.currency, localeManager.currencyLocale)
                val upperValueLabel = PriceFormatter.format(entry.upper?.toIntOrNull().orZero(), 1, entry.currency, localeManager.currencyLocale)

                // Example: lower "*" and upper "50" give the under-value string with 50 formatted.
                // Lower "10" and upper "*" give the over-value string with 10. "10" and "50" give
                // "10 - 50" as plain text. If both bounds are LIMIT_CHAR, the first branch wins
                // with a formatted 0.
                val facetEntryLabel: StringResource = when {
                    entry.lower == LIMIT_CHAR -> {
                        StringResource.fromId(R.string.facet_filter_under_value, listOf(upperValueLabel))
                    }
                    entry.upper == LIMIT_CHAR -> {
                        StringResource.fromId(R.string.facet_filter_over_value, listOf(lowerValueLabel))
                    }
                    else -> StringResource.fromText("$lowerValueLabel - $upperValueLabel")
                }


                ActiveFilterItem.FacetActiveFilterItem(priceFacet, entry, listFilterFacets, facetEntryLabel)
            }
        }
        // With the slider shown and buckets off, the selected entries are reduced to a lower-bound
        // item and an upper-bound item.
        val priceLimitFilters = if (FeatureToggleUtils.showPriceSlider() && !FeatureToggleUtils.enablePriceBucketsFiltering()) {
            getPriceLimitFilters(selectedPriceFilters)
        } else {
            selectedPriceFilters
        }
        val returnedPriceFacets = if (FeatureToggleUtils.enablePriceBucketsFiltering()) {
            priceLimitFilters
        } else {
            // Without bucket filtering, the items are dropped when their count equals the number
            // of facets in the ListFilterFacets. For example, two price items against two facets
            // give an empty list.
            priceLimitFilters.takeIf { it.size != listFilterFacets.facets.size }.orEmpty()
        }
        return returnedPriceFacets
    }

    /**
     * Finds the item with the lowest lower bound and the item with the highest upper bound. It
     * then builds at most one over-value item and one under-value item from them, skipping any
     * side whose bound is open. Items whose entry is not a PriceFacetEntry are ignored, so if none
     * qualify the result is empty.
     */
    private fun getPriceLimitFilters(selectedPriceFilters: List<ActiveFilterItem.FacetActiveFilterItem>?): List<ActiveFilterItem.FacetActiveFilterItem> {
        if (selectedPriceFilters.isNullOrEmpty()) {
            return selectedPriceFilters.orEmpty()
        }
        var lowerLimitFilter: ActiveFilterItem.FacetActiveFilterItem? = null
        var upperLimitFilter: ActiveFilterItem.FacetActiveFilterItem? = null

        // LIMIT_CHAR marks an open bound, so it always wins as the lowest lower or the highest upper limit
        selectedPriceFilters.forEach { item ->
            (item.facetEntry as? FacetEntry.PriceFacetEntry)?.let { priceFacetEntry ->
                val lowerLimit = (lowerLimitFilter?.facetEntry as? FacetEntry.PriceFacetEntry)?.lower?.toIntOrNull().orZero()
                val upperLimit = (upperLimitFilter?.facetEntry as? FacetEntry.PriceFacetEntry)?.upper?.toIntOrNull().orZero()
                if (lowerLimitFilter == null || priceFacetEntry.lower == LIMIT_CHAR || priceFacetEntry.lower?.toIntOrNull().orZero() < lowerLimit) {
                    lowerLimitFilter = item
                }
                if (upperLimitFilter == null || priceFacetEntry.upper == LIMIT_CHAR || priceFacetEntry.upper?.toIntOrNull().orZero() > upperLimit) {
                    upperLimitFilter = item
                }
            }
        }

        // Example: entries 10-20 and 30-* keep 10-20 as the lower limit and 30-* as the upper
        // limit. The upper bound is open, so only an over-value item for 10 results. Entries 10-20
        // and 20-30 give over 10 and under 30.
        val priceLimitList = mutableListOf<ActiveFilterItem.FacetActiveFilterItem>()

        val lowerLimit = (lowerLimitFilter?.facetEntry as? FacetEntry.PriceFacetEntry)?.lower
        val upperLimit = (upperLimitFilter?.facetEntry as? FacetEntry.PriceFacetEntry)?.upper
        // Both labels use the currency of the upper-limit entry, even when the lower limit came
        // from a different entry.
        val currency = (upperLimitFilter?.facetEntry as? FacetEntry.PriceFacetEntry)?.currency
        if (lowerLimitFilter != null && lowerLimit != LIMIT_CHAR) {
            val lowerValueLabel = PriceFormatter.format(lowerLimit?.toIntOrNull().orZero(), 1, currency, localeManager.currencyLocale)
            // The item keeps the facet, entry and ListFilter of the entry that supplied the bound,
            // so removeActiveFilter later passes that single entry on.
            priceLimitList.add(ActiveFilterItem.FacetActiveFilterItem(lowerLimitFilter?.facet!!, lowerLimitFilter?.facetEntry!!, lowerLimitFilter?.listFilter!!, StringResource.fromId(R.string.facet_filter_over_value, listOf(lowerValueLabel))))
        }

        if (upperLimitFilter != null && upperLimit != LIMIT_CHAR) {
            val upperValueLabel = PriceFormatter.format(upperLimit?.toIntOrNull().orZero(), 1, currency, localeManager.currencyLocale)
            priceLimitList.add(ActiveFilterItem.FacetActiveFilterItem(upperLimitFilter?.facet!!, upperLimitFilter?.facetEntry!!, upperLimitFilter?.listFilter!!, StringResource.fromId(R.string.facet_filter_under_value, listOf(upperValueLabel))))
        }

        return priceLimitList
    }

    /**
     * Returns empty when the list has no ListFilterCategory, even if the resolver reports selected
     * categories. Otherwise it returns one item per selected leaf, labelled with the entry label.
     */
    private fun getCategorySelectedFacets(list: List<ListFilter>): List<ActiveFilterItem.CategoryActiveFilterItem> {
        val selectedCategories = currentListResolver.selectedCategoryLeafFacets()
        val listFilterCategory = list.filterIsInstance<ListFilterCategory>().firstOrNull()
                ?: return emptyList()

        val selectCategoriesFilter = selectedCategories.map { categoryFacetEntry ->
            ActiveFilterItem.CategoryActiveFilterItem(
                    categoryFacetEntry,
                    listFilterCategory,
                    StringResource.fromText(categoryFacetEntry.label)
            )
        }
        return mutableListOf<ActiveFilterItem.CategoryActiveFilterItem>().apply {
            if (selectCategoriesFilter.isEmpty()) {
                // No leaf category selected: use the parents of the lowest selected category
                addAll(
                        listFilterCategory
                                .getParentCategories(listFilterCategory.getLowestSelectedCategoryId())
                                .map { categoryFacetEntry ->
                                    ActiveFilterItem.CategoryActiveFilterItem(
                                            categoryFacetEntry,
                                            listFilterCategory,
                                            StringResource.fromText(categoryFacetEntry.label)
                                    )
                                }
                )
            } else {
                addAll(selectCategoriesFilter)
            }
        }
    }

    /**
     * Produces one item per entry of each selected brand facet, labelled with the entry label, or
     * an empty list when there is no ListFilterFacets. The colour, size and simple-facet getters
     * below follow the same pattern with their own resolver query.
     */
    private fun getBrandSelectedFacets(list: List<ListFilter>): List<ActiveFilterItem.FacetActiveFilterItem> {
        val selectedBrands = currentListResolver.selectedBrand()
        val listFilterFacets = list.filterIsInstance<ListFilterFacets>().firstOrNull()
                ?: return emptyList()

        return selectedBrands.flatMap { brandFacet ->
            brandFacet.entries.map { brandFacetEntry ->
                ActiveFilterItem.FacetActiveFilterItem(
                        brandFacet,
                        brandFacetEntry,
                        listFilterFacets,
                        StringResource.fromText(brandFacetEntry.label)
                )
            }
        }
    }

    private fun getColourSelectedFacets(list: List<ListFilter>): List<ActiveFilterItem.FacetActiveFilterItem> {
        val selectedColours = currentListResolver.selectedColours()
        val listFilterFacets = list.filterIsInstance<ListFilterFacets>().firstOrNull()
                ?: return emptyList()
        // Entries are flattened in facet order, so items from one colour facet stay next to each
        // other.
        return selectedColours.flatMap { colourFacet ->
            colourFacet.entries.map { colourFacetEntry ->
                ActiveFilterItem.FacetActiveFilterItem(
                        colourFacet,
                        colourFacetEntry,
                        listFilterFacets,
                        StringResource.fromText(colourFacetEntry.label)
                )
            }
        }
    }

    private fun getSizeSelectedFacets(list: List<ListFilter>): List<ActiveFilterItem.FacetActiveFilterItem> {
        val selectedSizes = currentListResolver.selectedSizes()
        val listFilterFacets = list.filterIsInstance<ListFilterFacets>().firstOrNull()
                ?: return emptyList()
        // Every entry of a selected size facet becomes its own item; no merging like the price
        // bounds happens here.
        return selectedSizes.flatMap { sizeFacet ->
            sizeFacet.entries.map { sizeFacetEntry ->
                ActiveFilterItem.FacetActiveFilterItem(
                        sizeFacet,
                        sizeFacetEntry,
                        listFilterFacets,
                        StringResource.fromText(sizeFacetEntry.label)
                )
            }
        }
    }

    private fun getSelectedSimpleFacets(list: List<ListFilter>): List<ActiveFilterItem.FacetActiveFilterItem> {
        val simpleFacet = currentListResolver.selectedSimpleFacets()
        val listFilterFacets = list.filterIsInstance<ListFilterFacets>().firstOrNull()
                ?: return emptyList()
        // The lambda parameter shadows the outer simpleFacet, so inside the lambda the name means
        // a single facet, not the whole selection.
        return simpleFacet.flatMap { simpleFacet ->
            simpleFacet.entries.map { simpleFacetEntry ->
                ActiveFilterItem.FacetActiveFilterItem(
                        simpleFacet,
                        simpleFacetEntry,
                        listFilterFacets,
                        StringResource.fromText(simpleFacetEntry.label)
                )
            }
        }
    }

    companion object {
        /**
         * Compared against the raw lower and upper strings of price entries. It never parses as an
         * Int, so toIntOrNull().orZero() turns it into 0 wherever it is parsed.
         */
        private const val LIMIT_CHAR = "*"
    }

}
