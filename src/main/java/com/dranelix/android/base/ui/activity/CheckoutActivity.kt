package com.dranelix.android.base.ui.activity

import android.content.Intent
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment

/**
 * Hosts the native checkout, for a guest ("AS_GUEST", "GUEST_EMAIL") or a signed-in user. The
 * checkout's screens set the result (RESULT_OK once an order is placed). The payment redirect
 * that the checkout starts from here comes back to this activity; its outcome is kept in the
 * fields below, which the checkout screen reads and clears when it resumes.
 */
class CheckoutActivity : BaseActivity() {

    var webViewFailed = false
    var webViewCancelled = false
    var additionalParams: Map<String, String>? = null

    override fun getMainFragment(): AbstractBaseFragment = CheckoutFragment.newInstance(
            intent.getBooleanExtra(CheckoutFragment.AS_GUEST, false),
            intent.getStringExtra(CheckoutFragment.GUEST_EMAIL)
    )

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != CheckoutFragment.CHECKOUT_WEB_VIEW_REDIRECT_REQUEST) return
        when (resultCode) {
            RESULT_OK -> {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val parameters = data?.getSerializableExtra(CheckoutFragment.WEB_VIEW_RESULT_ADDITIONAL_PARAMETERS) as? Map<String, String>
                // A return without its parameters cannot complete the payment.
                if (parameters != null) additionalParams = parameters else webViewFailed = true
            }
            RESULT_CANCELED -> webViewCancelled = true
            else -> webViewFailed = true
        }
    }
}
