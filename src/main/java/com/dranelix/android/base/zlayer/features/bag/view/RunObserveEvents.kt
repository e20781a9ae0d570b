/*
 * Suspends the calling coroutine while the given view model observes its events.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModel

internal suspend fun BagBottomSheetFragment.runObserveEvents(model: BagViewModel) {
    model.observeEvents()
}
