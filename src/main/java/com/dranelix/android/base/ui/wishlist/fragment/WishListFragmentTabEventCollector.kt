/*
 * Reacts to bottom navigation tab events for the wish list screen by scrolling, reloading, or
 * updating visibility and analytics; any other event type is ignored.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import com.dranelix.android.base.ui.bottomnavigation.TabContentEvent
import com.dranelix.android.base.ui.wishlist.model.WishListTrackEvents
import kotlinx.coroutines.flow.FlowCollector

internal class WishListFragmentTabEventCollector(
    private val fragment: WishListFragment,
) : FlowCollector<TabContentEvent> {

    override suspend fun emit(value: TabContentEvent) {
        when (value) {
            is TabContentEvent.ScrollToTopWishList -> fragment.binding.recyclerView.smoothScrollToPosition(0)
            is TabContentEvent.RefreshWishListContent -> {
                // A null wishListId in the event falls back to the view model's current id, and
                // the event's guest token is passed on unchanged.
                fragment.viewModel.getItems(value.wishListId ?: fragment.viewModel.wishListId, guestAccessKey = value.guestToken)
                fragment.setupScreen()
            }
            is TabContentEvent.WishListTabSelected -> {
                // The visibility flag is set before the open event and item-list view are tracked.
                fragment.viewModel.isWishListScreenVisible = true
                fragment.viewModel.trackEvent(WishListTrackEvents.OpenWishList(fragment.analyticsTitle))
                fragment.trackViewItemList()
            }
            is TabContentEvent.WishListTabUnselected -> {
                fragment.viewModel.isWishListScreenVisible = false
            }
            else -> {}
        }
    }
}
