package com.dranelix.analytics.models.search

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dranelix.analytics.models.AnalyticsParams

/**
 * A search as the analytics event reports it: the term and how many results it found (none
 * makes it an unsuccessful search).
 */
data class SearchParams(
    val searchTerm: String,
    val resultsNumber: Int,
) : AnalyticsParams {
    override fun toBundle(): Bundle = bundleOf(
        "search_term" to searchTerm,
        "results_number" to "$resultsNumber",
    )
}
