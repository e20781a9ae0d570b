package com.dranelix.android.base.zlayer.features.bag.view

import com.dranelix.android.base.zlayer.features.bag.model.BagEvent
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class BagEventForwarder(
    private val model: BagViewModel,
    private val fragment: BagBottomSheetFragment,
) : FlowCollector<BagEvent> {

    override suspend fun emit(value: BagEvent) {
        // Passes each event from the view model on to a ScrollToTopCollector.
        ScrollToTopCollector(fragment).emit(value)
    }
}
