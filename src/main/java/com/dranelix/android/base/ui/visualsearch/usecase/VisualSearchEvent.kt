package com.dranelix.android.base.ui.visualsearch.usecase

import com.obrario.retina.model.VisualSearchResults

/** What the visual search screen shows: the photo being prepared, the search running, its result. */
sealed class VisualSearchEvent {
    data class ProcessImage(val path: String) : VisualSearchEvent()
    object Loading : VisualSearchEvent()
    data class Success(val results: VisualSearchResults) : VisualSearchEvent()
    object Error : VisualSearchEvent()
}
