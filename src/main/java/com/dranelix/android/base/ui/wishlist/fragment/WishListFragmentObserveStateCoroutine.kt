/*
 * Starts three concurrent collectors in the caller's scope, which route the view model's bag,
 * event and alerts streams to the wish list fragment's UI callbacks until that scope is cancelled.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import com.dranelix.android.base.ui.wishlist.viewmodel.WishListEvents
import com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.resources.toString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeStateCoroutine(
    viewModel: WishListViewModel,
    fragment: WishListFragment,
) {
    // Each stream gets its own launch because collect suspends for as long as its stream runs, so
    // a single coroutine would never reach the later collectors.
    launch {
        viewModel.bagState.collect { state ->
            when {
                state.isSuccess -> fragment.onBagSuccess(state.data)
                // Bag states that are neither success nor error are ignored.
                state.isError -> fragment.onBagError(state.errors)
            }
        }
    }

    launch {
        viewModel.state.collect { state ->
            when (state) {
                is WishListEvents.OnShowToast -> fragment.showSnackbar(state.message.toString(fragment.requireContext()))
            }
        }
    }

    launch {
        // When alertsState is null, nothing is collected, and emissions outside alerts mode are
        // dropped.
        fragment.viewModel.alertsState?.filter {
            fragment.viewModel.isWishListAlerts()
        }?.collect { alertsItems ->
            fragment.updateTitleText(alertsItems?.totalCount.orZero())
        }
    }
}
