/*
 * Scrolls the events list to the top or reloads its data in response to tab events, and ignores
 * null and all other events.
 */
package com.dranelix.android.base.ui.fragment.event

import com.dranelix.android.base.ui.bottomnavigation.TabContentEvent

import kotlinx.coroutines.flow.FlowCollector

internal class TabContentEventCollector(private val fragment: EventsFragment) : FlowCollector<TabContentEvent?> {
    override suspend fun emit(event: TabContentEvent?) {
        when (event) {
            is TabContentEvent.ScrollToTopHome -> if (fragment.isResumed) {
                // The scroll runs only while the fragment is resumed, so an event that arrives at
                // any other time is dropped, not deferred.
                fragment.binding.fragmentEventRecyclerView.smoothScrollToPosition(0)
            }
            is TabContentEvent.RefreshTabContent -> fragment.viewModel.loadEventsData()
            else -> Unit
        }
    }
}
