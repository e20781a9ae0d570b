/*
 * Hands a login activity result to onLoginSuccess, along with any guest email extra it carries.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import androidx.activity.result.ActivityResult

internal fun BagBottomSheetFragment.proceedToPurchaseLogin(asGuest: Boolean, it: ActivityResult) {
    onLoginSuccess(
        asGuest,
        it.data?.getStringExtra("GUEST_EMAIL")
    )
}
