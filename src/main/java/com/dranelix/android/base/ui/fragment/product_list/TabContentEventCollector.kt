/*
 * Handles tab-content events by scrolling to the top only while the fragment is resumed and by
 * switching the catalog on refresh; any other event is ignored.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.ui.bottomnavigation.TabContentEvent

import kotlinx.coroutines.flow.FlowCollector

private class TabContentEventCollector(
    private val fragment: ProductListOldFragment,
) : FlowCollector<TabContentEvent> {
    override suspend fun emit(value: TabContentEvent) {
        when {
            value is TabContentEvent.ScrollToTopHome -> when {
                // A scroll request that arrives while the fragment is not resumed is dropped, not
                // deferred.
                fragment.isResumed -> fragment.scrollToTop()
            }
            value is TabContentEvent.RefreshTabContent -> {
                fragment.switchJustInCatalog()
            }
        }
    }
}
