package com.dranelix.android.base.ui.search.model

/**
 * What the search screen does first: load the suggestions, or open the visual search camera or
 * gallery when it was started for that.
 */
sealed class SearchSingleEvents

object LoadSuggestions : SearchSingleEvents()

object LaunchVisualSearchCamera : SearchSingleEvents()

object LaunchVisualSearchGallery : SearchSingleEvents()

typealias SearchEvents = SearchSingleEvents
