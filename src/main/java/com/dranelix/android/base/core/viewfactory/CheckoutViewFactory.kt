package com.dranelix.android.base.core.viewfactory

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Opens the checkout screens; the caller's launcher receives what they return. */
object CheckoutViewFactory {

    /**
     * Debug: the native order confirmation of a sample order, in the checkout's activity. The
     * confirmation screen builds the checkout from the order id and number alone when no checkout
     * is passed.
     */
    @JvmStatic
    fun showConfirmationDebug(activity: Activity, result: ActivityResultLauncher<Intent>) {
        val intent = Intent().setClassName(activity, CHECKOUT_ACTIVITY)
            .putExtra(ORDER_ID, DEBUG_ORDER_ID)
            .putExtra(ORDER_NUMBER, DEBUG_ORDER_NUMBER)
        result.launch(intent)
    }

    // By name, so the debug menu does not wait for the checkout screens to build.
    private const val CHECKOUT_ACTIVITY = "com.dranelix.android.base.ui.activity.CheckoutActivity"

    // The order confirmation's saved-state keys (CheckoutOrderConfirmationViewModel).
    private const val ORDER_ID = "ORDER_ID"
    private const val ORDER_NUMBER = "ORDER_NUMBER"

    private const val DEBUG_ORDER_ID = "debug-order"
    private const val DEBUG_ORDER_NUMBER = "0000000"
}
