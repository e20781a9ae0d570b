package com.dranelix.android.base.ui.productlist.presentation.lists

import com.dranelix.android.base.utils.ViewType

/** What the product list shows, or where it goes, once a page of results has been resolved. */
sealed class ListResult {
    object LoginRequired : ListResult()
    object Redirect : ListResult()
    data class RedirectFavouriteDesigners(val facets: Map<String, List<String>>) : ListResult()
    data class RedirectSearch(val categoryKey: String, val searchTerm: String?) : ListResult()
    data class RedirectToLanding(val viewType: ViewType) : ListResult()
    data class RedirectToggleList(val categoryKey: String) : ListResult()
    object RedirectWithoutFilters : ListResult()
    data class RedirectToNonPlp(val url: String) : ListResult()
    object Empty : ListResult()
    object Show : ListResult()
    object Retry : ListResult()
    object Error : ListResult()
}
