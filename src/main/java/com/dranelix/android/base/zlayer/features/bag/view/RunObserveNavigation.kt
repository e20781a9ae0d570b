/*
 * Suspends the calling coroutine while the given view model's observeNavigation call runs.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModel

internal suspend fun BagBottomSheetFragment.runObserveNavigation(model: BagViewModel) {
    model.observeNavigation()
}
