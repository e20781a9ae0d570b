/*
 * Runs the purchase login step only while the bag fragment is resumed.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun BagBottomSheetFragment.awaitProceedToPurchase(asGuest: Boolean, result: ActivityResult) {
    // Restarts the block on each return to RESUMED, cancels it below that state, and suspends
    // until destroyed.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        this@awaitProceedToPurchase.proceedToPurchaseLogin(asGuest, result)
    }
}
