/*
 * Rebuilds the wish list screen on every emitted Boolean, and requests items only when the value
 * is true and isAuthenticatedOrGuest also passes.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class AccountStateCollector(
    private val fragment: WishListFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.setupScreen()
        if (value && fragment.isAuthenticatedOrGuest()) {
            fragment.viewModel.getItems()
        }
    }
}
