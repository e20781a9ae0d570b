package com.obrario.sdk.search.model

/** The search screen's own entries that start a visual search; [key] says which (camera or photo upload). */
data class SuggestionVisualSearch(val key: String) : Suggestion(key, key, null, null)
