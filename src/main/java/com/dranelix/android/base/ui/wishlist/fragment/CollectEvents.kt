/*
 * Collects the activity view model's events with a WishListFragmentTabEventCollector bound to this
 * fragment.
 */
package com.dranelix.android.base.ui.wishlist.fragment

internal suspend fun WishListFragment.collectEvents() {
    activityViewModel.events
            .collect(WishListFragmentTabEventCollector(this))
}
