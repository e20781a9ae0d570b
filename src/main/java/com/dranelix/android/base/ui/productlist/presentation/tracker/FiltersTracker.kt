/*
 * Turns three filter-screen actions into analytics events sent through the injected TrackerFacade.
 * Each public method picks an action string and a label, then hands both to the one private track
 * helper, which adds the fixed event name and category. Labels come from sectionName. For a
 * submit, only the filters that hasSelection accepts are named, so the label lists the sections
 * where the user actually chose something.
 */
package com.dranelix.android.base.ui.productlist.presentation.tracker

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterCategory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterOrderBy
import javax.inject.Inject

/**
 * The filters screen's analytics: opening the menu, opening a section, and the filters submitted
 * (each section named by its kind: "category", "sort by", or its facets' identifiers).
 */
class FiltersTracker @Inject constructor(
    private val appTracker: TrackerFacade,
) {

    fun trackSelectFilterMenu(screenName: String, pageTitle: String, pageType: String) {
        // The menu event has no section to name, so its label is null.
        track("open filter menu", null, screenName, pageTitle, pageType)
    }

    fun trackSelectFilterOptions(filter: ListFilter, screenName: String, pageTitle: String, pageType: String) {
        track("select filter options", sectionName(filter), screenName, pageTitle, pageType)
    }

    /** Only the sections with a selection are named. */
    fun trackSubmitFilters(filters: List<ListFilter>, screenName: String, pageTitle: String, pageType: String) {
        // Sections are joined with commas, and a facets section joins its own identifiers with
        // commas too, so the label doesn't show where one section ends. Example: a category choice
        // plus colour and size facets give "category,colour,size". When no section has a
        // selection, the label is empty rather than null.
        val selected = filters.filter { hasSelection(it) }.joinToString(",") { sectionName(it) }
        track("submit filters", selected, screenName, pageTitle, pageType)
    }

    private fun track(action: String, label: String?, screenName: String, pageTitle: String, pageType: String) {
        appTracker.trackEvent(
            AnalyticsEvent.CustomGAEvent(
                eventName = "filter",
                category = "product list page",
                action = action,
                label = label,
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle,
            )
        )
    }

    /**
     * This when has no else branch, which compiles only because ListFilter is sealed. A new
     * subtype therefore needs a branch here and in hasSelection.
     */
    private fun sectionName(filter: ListFilter): String = when (filter) {
        is ListFilterCategory -> "category"
        is ListFilterOrderBy -> "sort by"
        is ListFilterFacets -> filter.facets.joinToString(",") { it.identifier }
    }

    /**
     * A facets section counts as selected when any entry of any of its facets is selected. The
     * facet's own isSelected flag is not read.
     */
    private fun hasSelection(filter: ListFilter): Boolean = when (filter) {
        is ListFilterCategory -> filter.categories.any { it.isSelected }
        is ListFilterOrderBy -> filter.orderByOptions.any { it.selected }
        is ListFilterFacets -> filter.facets.any { facet -> facet.entries.any { it.isSelected } }
    }
}
