/*
 * Passes each activity view-model tab event to handleTabContentEvent.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

internal suspend fun ProductListFragment.observeTabContentEvents() {
    activityViewModel.events.collect { event ->
        handleTabContentEvent(event)
    }
}
