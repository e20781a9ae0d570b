/*
 * Passes each checkout event it receives straight to the fragment's event handler, which decides
 * how the event is handled.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

import com.dranelix.android.base.ui.checkout.landing.model.CheckoutEvents
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutEventsCollector(private val fragment: CheckoutFragment) : FlowCollector<CheckoutEvents> {
    override suspend fun emit(value: CheckoutEvents) {
        fragment.handleCheckoutEvents(value)
    }
}
