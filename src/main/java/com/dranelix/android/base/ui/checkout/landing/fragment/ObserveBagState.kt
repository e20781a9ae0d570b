/*
 * Feeds bag state to a BagStateCollector; typed Nothing, so it ends only by cancellation or an
 * exception.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

internal suspend fun CheckoutFragment.observeBagState(): Nothing = viewModel.bagState.collect(BagStateCollector(this))
