/*
 * Handles a Resource carrying a string from the view model by status: on success it either reloads
 * the list or records a mode-specific analytics event; on loading it does nothing; on error it
 * releases the adapter and shows a message.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import com.dranelix.android.base.ui.wishlist.model.WishListTrackEvents
import com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel
import com.dranelix.core.resources.toString
import com.dranelix.domain.common.Resource
import com.obrario.sdk.wishlist.model.WishListItem

internal class WishListFragmentResourceHandler(
    private val viewModel: WishListViewModel,
    private val fragment: WishListFragment,
) : (Resource<String>) -> Unit {

    override fun invoke(resource: Resource<String>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // An item already in the list was moved to the bag: reload the list instead of tracking an add
                viewModel.items.value.orEmpty().forEach { item: WishListItem ->
                    if (item.wishListItemID.equals(resource.data.orEmpty(), true)) {
                        // IDs match ignoring case, and only the first matching item acts: it
                        // invalidates the current data source so the list reloads, and lowers the
                        // total count by one.
                        fragment.viewModel.items.value?.dataSource?.invalidate()
                        viewModel.decrementTotalCount()
                        // This returns from invoke itself, not just the loop, so no add-to-bag
                        // event is tracked for a matched item.
                        return
                    }
                }
                when {
                    // Modes are checked in order and only the first true one is tracked; if none
                    // holds, nothing is recorded.
                    fragment.viewModel.isWishList() -> {
                        fragment.viewModel.trackEvent(WishListTrackEvents.WishListAddToBag(fragment.analyticsTitle))
                    }
                    fragment.viewModel.isWishListAlerts() -> {
                        fragment.viewModel.trackEvent(WishListTrackEvents.AlertAddToBag(fragment.analyticsTitle))
                    }
                    fragment.viewModel.isWishListCloset() -> {
                        fragment.viewModel.trackEvent(WishListTrackEvents.ClosetAddToBag(fragment.analyticsTitle))
                    }
                }
            }
            Resource.Status.LOADING -> return@invoke
            Resource.Status.ERROR -> {
                // The adapter's transaction is ended on every error, even when there is no message
                // to show.
                fragment.wishListAdapter?.transactionFinished()
                // Only the first error is shown; a null or empty error list produces no snackbar.
                resource.errors?.firstOrNull()?.let {
                    fragment.showSnackbar(it.stringResource.toString(fragment.requireContext()))
                }
            }
        }
    }
}
