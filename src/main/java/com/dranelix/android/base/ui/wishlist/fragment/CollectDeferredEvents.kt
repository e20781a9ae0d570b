/*
 * Feeds each list of deferred events from the activity view model to DeferredEventsCollector.
 */
package com.dranelix.android.base.ui.wishlist.fragment

internal suspend fun WishListFragment.collectDeferredEvents() {
    activityViewModel.deferredEvents
            .collect(DeferredEventsCollector(this))
}
