package com.dranelix.android.base.ui.search.model

/**
 * Query changes of the search activity's search view, handed to the suggestions screen.
 */
sealed class SearchActivityEvents {
    data class OnQueryTextChange(val text: String) : SearchActivityEvents()
    data class OnQueryTextSubmit(val text: String) : SearchActivityEvents()
}
