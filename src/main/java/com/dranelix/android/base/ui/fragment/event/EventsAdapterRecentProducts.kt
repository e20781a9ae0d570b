/*
 * Gives the adapter the view model's recent products, reading the property again on each call
 * instead of caching it.
 */
package com.dranelix.android.base.ui.fragment.event

import com.obrario.sdk.product.model.ProductSummary

internal class EventsAdapterRecentProducts(private val fragment: EventsFragment) : () -> List<ProductSummary> {
    override fun invoke() = fragment.viewModel.recentProducts
}
