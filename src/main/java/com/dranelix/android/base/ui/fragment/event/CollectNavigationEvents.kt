/*
 * Suspends while collecting navigation events, passing each one to the fragment's navigation
 * handler.
 */
package com.dranelix.android.base.ui.fragment.event

internal suspend fun EventsFragment.collectNavigationEvents() {
    viewModel.navigationEvent.collect(EventsNavigationCollector(fragment = this))
}
