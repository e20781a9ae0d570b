/*
 * Maps each ListResult onto one fragment action: a login prompt, a redirect, an empty or
 * product-list display, a retry or error handling. observeListResults calls it for every state
 * emission.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.ui.productlist.presentation.lists.ListResult

internal fun ProductListFragment.handleListResult(result: ListResult) {
    // RedirectToNonPlp is the one branch that calls back into the view model, handing it the url
    // with true.
    when (result) {
        is ListResult.LoginRequired -> requireLogin()
        is ListResult.Redirect -> redirectToWhatsNew()
        is ListResult.RedirectFavouriteDesigners -> loadFavouriteDesigners(result.facets)
        is ListResult.RedirectSearch -> onSearchCategoryRedirect(result.categoryKey)
        is ListResult.RedirectToLanding -> redirectToLanding(result.viewType)
        is ListResult.RedirectToggleList -> redirectToggleList()
        is ListResult.RedirectWithoutFilters -> redirectWithoutFilters()
        is ListResult.RedirectToNonPlp -> viewModel.handleUrl(result.url, true)
        is ListResult.Empty -> showEmptyState()
        is ListResult.Show -> showProductList()
        is ListResult.Retry -> retry()
        is ListResult.Error -> onDataError()
    }
}
