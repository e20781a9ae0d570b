package com.dranelix.android.base.ui.viewmodel.products

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.persistence.models.AnalyticsItem
import com.dranelix.android.base.utils.COLOUR_FACET_IDENTIFIER
import javax.inject.Inject

/**
 * The product list's analytics: the filter events the list sends (under the facets' analytics
 * names), the products a page shows and the product picked from it.
 */
class ProductListTracker @Inject constructor(
    private val appTracker: TrackerFacade,
) {

    /** The analytics name of a facet identifier; identifiers outside these four map to "". */
    fun mapFacetName(identifier: String): String = when {
        identifier.equals("brand", ignoreCase = true) -> "designers"
        identifier.equals("colour", ignoreCase = true) -> "colors"
        identifier.equals("category", ignoreCase = true) -> "categories"
        identifier.equals("size", ignoreCase = true) -> "sizes"
        else -> ""
    }

    /**
     * The identifiers of the selected facets, the colour facet's as "colour", followed by
     * "category" when a category is selected. No facets at all give none, even with a category.
     */
    fun getFacetIdentifiers(facetValues: Map<String, List<String>>?, category: String?): List<String> {
        val identifiers = facetValues?.keys
            ?.map { if (it.equals(COLOUR_FACET_IDENTIFIER, ignoreCase = true)) "colour" else it }
            ?.toMutableList()
            ?: return emptyList()
        if (category != null) identifiers.add("category")
        return identifiers
    }

    /** One "filter" event per filter used, its analytics name as the action. */
    fun trackFiltering(facetName: String?) {
        appTracker.trackEvent("filter", "product list page", facetName, "filter")
    }

    /** The products a page shows; a designer listing also names its designer. */
    fun trackViewItemList(products: List<AnalyticsItem>, listName: String, designerId: String?, designerName: String?) {
        appTracker.trackEvent(
            AnalyticsEvent.ViewItemList(
                items = products,
                listName = listName,
                listItemId = designerId,
                listItemName = designerName,
            )
        )
    }

    fun trackSelectContent(items: List<AnalyticsItem>, listName: String) {
        items.forEach { appTracker.trackEvent(AnalyticsEvent.SelectItem(it, listName)) }
    }
}
