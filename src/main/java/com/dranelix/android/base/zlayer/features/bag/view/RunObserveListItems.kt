/*
 * Suspends the calling coroutine while the given view model observes its list items.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModel

internal suspend fun BagBottomSheetFragment.runObserveListItems(model: BagViewModel) {
    model.observeListItems()
}
