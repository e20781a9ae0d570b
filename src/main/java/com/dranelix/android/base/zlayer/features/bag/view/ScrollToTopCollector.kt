/*
 * Collects bag events and calls the fragment's scrollToTop only when a ScrollToTop event arrives,
 * ignoring every other event type.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import com.dranelix.android.base.zlayer.features.bag.model.BagEvent
import com.dranelix.android.base.zlayer.features.bag.model.ScrollToTop

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToTopCollector(private val fragment: BagBottomSheetFragment) : FlowCollector<BagEvent> {

    override suspend fun emit(value: BagEvent) {
        if (value is ScrollToTop) {
            fragment.scrollToTop()
        }
    }
}
