/*
 * Handles batches of deferred content events, and only RefreshWishList has an effect: it reloads
 * the items and then clears that event from the activity view model.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import com.dranelix.android.base.ui.bottomnavigation.DeferredContentEvent
import kotlinx.coroutines.flow.FlowCollector

internal class DeferredEventsCollector(
    private val fragment: WishListFragment,
) : FlowCollector<List<DeferredContentEvent>> {

    override suspend fun emit(value: List<DeferredContentEvent>) {
        for (event in value) {
            when (event) {
                DeferredContentEvent.RefreshWishList -> {
                    // Only refresh while no other fragment is stacked on top of the wish list
                    if (fragment.parentFragmentManager.backStackEntryCount == 0) {
                        fragment.viewModel.getItems()
                        // Clearing sits inside the back stack check, so when the back stack is
                        // non-empty the event is left in place rather than dropped.
                        fragment.activityViewModel.clearEvent(DeferredContentEvent.RefreshWishList)
                    }
                }
                else -> { }
            }
        }
    }
}
