/*
 * Suspends while feeding the view model's list items to a ListItemsCollector.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

internal suspend fun CheckoutFragment.observeListItems() = viewModel.listItems.collect(ListItemsCollector(this))
