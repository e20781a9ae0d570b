/*
 * Defines the results the facets dialog can report. The class is Serializable so each event can be
 * stored or passed as serialized data.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.facet

import java.io.Serializable

sealed class FacetsResultEvent : Serializable {

    /**
     * Carries the complete filter state at dismissal: facets, category, sort, price bounds and a
     * flag for whether the category changed.
     */
    data class OnDialogDismissed(
        val selectedFacets: Map<String, List<String>>,
        val selectedCategoryKey: String?,
        val selectedCategoryId: String?,
        val selectedSortOption: Int?,
        val additionalCategoryIds: List<String>,
        val currentMinimumPrice: Int?,
        val currentMaximumPrice: Int?,
        val hasSelectedCategoryChanged: Boolean
    ) : FacetsResultEvent()

    object OnResetFilters : FacetsResultEvent()

    data class OnToggleStateChanged(val categoryId: String) : FacetsResultEvent()
}
