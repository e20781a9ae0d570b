/*
 * Suspends while collecting service state, turning each state into a callback on the fragment.
 */
package com.dranelix.android.base.ui.fragment.event

internal suspend fun EventsFragment.collectServiceState() {
    viewModel.serviceState.collect(EventsServiceStateCollector(fragment = this))
}
