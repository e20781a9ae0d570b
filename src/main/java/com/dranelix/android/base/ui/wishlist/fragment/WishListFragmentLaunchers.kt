package com.dranelix.android.base.ui.wishlist.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the collectors of the shell's events for the wish list (tab events and deferred events),
 * each running until this scope is cancelled.
 */
internal fun CoroutineScope.launchEventCollectors(fragment: WishListFragment) {
    launch { fragment.collectEvents() }
    launch { fragment.collectDeferredEvents() }
}
