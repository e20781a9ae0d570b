package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.ui.bottomnavigation.TabContentEvent

internal fun ProductListFragment.handleTabContentEvent(event: TabContentEvent) {
    // Scroll-to-top is ignored unless the fragment is resumed. Refresh is never gated; other tab
    // events are ignored.
    when (event) {
        is TabContentEvent.ScrollToTopHome -> if (isResumed) scrollToTop()
        is TabContentEvent.RefreshTabContent -> redirectWithoutFilters()
        else -> Unit
    }
}
