/*
 * Pushes each emitted list of checkout items to the fragment's list adapter.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

import com.dranelix.android.base.ui.checkout.landing.model.CheckoutListItem
import kotlinx.coroutines.flow.FlowCollector

internal class ListItemsCollector(private val fragment: CheckoutFragment) : FlowCollector<List<CheckoutListItem>> {
    override suspend fun emit(value: List<CheckoutListItem>) {
        // If the adapter is null, the list is dropped and not kept for later.
        fragment.checkoutAdapter?.submitList(value)
    }
}
