package com.dranelix.android.base.ui.search.model

import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.search.model.Suggestion

/**
 * Taps on the rows of the search suggestions list.
 */
sealed class SearchSectionEvents {
    data class OnClearRecentSuggestion(val suggestion: Suggestion) : SearchSectionEvents()
    /**
     * productSummary is set for recently viewed products only.
     */
    data class OnSuggestionSelected(val productSummary: ProductSummary?, val suggestion: Suggestion, val position: Int) : SearchSectionEvents()
    object OnVisualSearchCameraClicked : SearchSectionEvents()
    object OnVisualSearchGalleryClicked : SearchSectionEvents()
}
