package com.dranelix.android.base.ui.search.model

/**
 * What the search suggestions screen shows: loading, the list, or the error view when no source
 * had anything for the query.
 */
sealed class SearchState

object Loading : SearchState()

data class Loaded(val listItems: List<SearchListItem>) : SearchState()

object Error : SearchState()
