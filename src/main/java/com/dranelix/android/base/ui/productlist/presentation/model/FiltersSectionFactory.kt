/*
 * Builds the filters screen's rows in a fixed order: sort rows, then category rows, then one row
 * per facet, each wrapped in a ListFilterFacets holding just that facet. A row's summary is the
 * selected sort option's label, the deepest selected category's label, or the facet's selected
 * labels joined with ", ". The summary is null when nothing is selected.
 */
package com.dranelix.android.base.ui.productlist.presentation.model

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersListItemInterface
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersPlaceholderItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersPriceSliderItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersSectionItem
import com.dranelix.core.resources.StringResource
import com.obrario.sdk.product.model.facets.Facet
import javax.inject.Inject

/**
 * The rows of the filters screen: the sort options, the categories, then one row per facet (the
 * price facet as a slider). A designer's list ([isDlp]) has no designer facet row.
 */
class FiltersSectionFactory @Inject constructor() {

    fun create(filters: List<ListFilter>, isDlp: Boolean): List<FiltersListItemInterface> =
        filters.filterIsInstance<ListFilterOrderBy>().map { sort ->
            FiltersSectionItem(sort, StringResource.fromId(R.string.fab_filters_title_sorting),
                sort.orderByOptions.firstOrNull { it.selected }?.label)
        } + filters.filterIsInstance<ListFilterCategory>().map { category ->
            FiltersSectionItem(category, StringResource.fromId(R.string.fab_filters_title_categories),
                selectedLabel(category))
        } + filters.filterIsInstance<ListFilterFacets>().flatMap { it.facets }
            .filterNot { isDlp && it is Facet.BrandFacet }
            .map { facet ->
                val section = ListFilterFacets(listOf(facet))
                // Price facets become slider rows with no summary text; another facet with two
                // entries selected shows, for example, "Black, Red".
                if (facet is Facet.PriceFacet) FiltersPriceSliderItem(section, facet)
                else FiltersSectionItem(section, StringResource.fromText(facet.label),
                    facet.entries.filter { it.isSelected }.joinToString(", ") { it.label }.ifEmpty { null })
            }

    /**
     * Six placeholder rows, each given its index.
     */
    fun createPlaceholders(): List<FiltersListItemInterface> = List(PLACEHOLDER_COUNT) { FiltersPlaceholderItem(it) }

    // The deepest selected category's label.
    private fun selectedLabel(filter: ListFilterCategory): String? {
        var entries = filter.categories
        var label: String? = null
        // Follows the first selected entry at each level and returns null when nothing at the top
        // level is selected.
        while (true) {
            val selected = entries.firstOrNull { it.isSelected } ?: return label
            label = selected.label
            entries = selected.children
        }
    }

    companion object {
        private const val PLACEHOLDER_COUNT = 6
    }
}
