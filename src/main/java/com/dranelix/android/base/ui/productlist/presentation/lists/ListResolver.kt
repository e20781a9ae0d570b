package com.dranelix.android.base.ui.productlist.presentation.lists

import com.dranelix.android.base.ui.productlist.presentation.model.ListData
import com.dranelix.android.base.ui.productlist.presentation.view.ProductListType
import com.dranelix.android.base.utils.extensions.isAfter
import com.dranelix.android.base.utils.extensions.isBefore
import com.dranelix.persistence.session.AppSessionStore
import javax.inject.Inject

/**
 * What a loaded first page means for the list. An empty page with a sale or full-price twin goes to
 * the twin; a page that names a redirect keyword goes to that category (for a search, with its
 * term). An early-access preview is for signed-in customers of its segments while it runs (no start
 * or end date leaves that side open); otherwise, or when it has not started or has ended, the list
 * goes to What's New. Another list that needs a login asks for one; a list without products is
 * empty; every other list is shown.
 */
class ListResolver @Inject constructor(
    private val sessionStore: AppSessionStore
) {

    operator fun invoke(type: ProductListType, data: ListData): ListResult = when {
        data.page <= FIRST_PAGE && data.count == 0 && !data.toggleCategoryKeyword.isNullOrEmpty() ->
            ListResult.RedirectToggleList(data.toggleCategoryKeyword)
        data.page <= FIRST_PAGE && data.redirectURLKeyword.isNotEmpty() ->
            ListResult.RedirectSearch(data.redirectURLKeyword, (type as? ProductListType.SearchList)?.term)
        type is ProductListType.EipPreview -> if (isPreviewOpen(data)) shown(data) else ListResult.Redirect
        data.forceLogin == true && !sessionStore.isUserAuthenticated() -> ListResult.LoginRequired
        else -> shown(data)
    }

    private fun isPreviewOpen(data: ListData): Boolean {
        val running = (data.startDate?.isBefore() ?: true) && (data.endDate?.isAfter() ?: true)
        return running && sessionStore.isUserAuthenticated() &&
            data.segments.any { sessionStore.userSegments.contains(it) }
    }

    private fun shown(data: ListData): ListResult = if (data.count == 0) ListResult.Empty else ListResult.Show

    companion object {
        private const val FIRST_PAGE = 1
    }
}
