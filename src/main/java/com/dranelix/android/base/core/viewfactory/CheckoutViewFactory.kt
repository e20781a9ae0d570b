package com.dranelix.android.base.core.viewfactory

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.dranelix.android.base.ui.activity.CheckoutActivity
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.viewmodel.CheckoutOrderConfirmationViewModel

/** Opens the checkout screens; the caller's launcher receives what they return. */
object CheckoutViewFactory {

    /**
     * Debug: the native order confirmation of a sample order. Its screen builds the checkout from
     * the order id and number alone when no checkout is passed.
     */
    @JvmStatic
    fun showConfirmationDebug(activity: Activity, result: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, CheckoutActivity::class.java)
            .putExtra(CheckoutOrderConfirmationViewModel.ORDER_ID, DEBUG_ORDER_ID)
            .putExtra(CheckoutOrderConfirmationViewModel.ORDER_NUMBER, DEBUG_ORDER_NUMBER)
        result.launch(intent)
    }

    private const val DEBUG_ORDER_ID = "debug-order"
    private const val DEBUG_ORDER_NUMBER = "0000000"
}
