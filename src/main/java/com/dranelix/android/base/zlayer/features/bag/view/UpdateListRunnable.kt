/*
 * When the bag state has items, posts a BagListUpdateRunnable built from this runnable onto the
 * fragment's recycler view queue.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import com.dranelix.android.base.zlayer.features.bag.model.BagState

internal class UpdateListRunnable(private val fragment: BagFragment, private val bagState: BagState) : Runnable {
    override fun run() {
        if (bagState.hasItems) {
            fragment.recyclerView.post(BagListUpdateRunnable(this))
        }
    }
}
