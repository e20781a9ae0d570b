/*
 * Suspends while feeding the view model's checkout events to a CheckoutEventsCollector.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

internal suspend fun CheckoutFragment.observeCheckoutEvents() = viewModel.checkoutEvents.collect(CheckoutEventsCollector(this))
