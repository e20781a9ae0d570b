/*
 * Suspends while collecting activity events, passing each one to a tab content collector.
 */
package com.dranelix.android.base.ui.fragment.event

internal suspend fun EventsFragment.collectActivityEvents() {
    activityViewModel.events.collect(TabContentEventCollector(fragment = this))
}
