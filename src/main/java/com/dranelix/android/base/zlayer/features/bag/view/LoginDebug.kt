/*
 * Passes a finished login result's guest email extra to the view model's debug checkout, repeating
 * the call each time the fragment resumes.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun BagBottomSheetFragment.loginDebug(asGuest: Boolean, it: ActivityResult) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.debugOpenCheckout(
            asGuest,
            it.data?.getStringExtra("GUEST_EMAIL")
        )
    }
}
