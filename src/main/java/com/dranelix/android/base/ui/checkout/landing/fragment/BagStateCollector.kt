/*
 * For each bag state it receives, asks the view model to rebuild the list, then binds the progress
 * toolbar from the status and the footer.
 */
package com.dranelix.android.base.ui.checkout.landing.fragment

import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import kotlinx.coroutines.flow.FlowCollector

internal class BagStateCollector(private val fragment: CheckoutFragment) : FlowCollector<CheckoutBagState> {
    override suspend fun emit(value: CheckoutBagState) {
        fragment.viewModel.buildList(value)

        fragment.bindProgressToolbar(value.status)

        fragment.bindFooter(value)
    }
}
