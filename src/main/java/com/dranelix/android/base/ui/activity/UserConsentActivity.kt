/*
 * Shows the user-consent fragment as a screen that callers open for a result through
 * startNewInstance.
 */
package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.content.Intent

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.activity.base.BaseActivity
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.termsandconditions.UserConsentFragment

class UserConsentActivity : BaseActivity() {

    override fun getMainFragment(): AbstractBaseFragment {
        return UserConsentFragment.newInstance()
    }

    companion object {

        private const val ACCEPTED_REQUEST_CODE = 101

        fun startNewInstance(callingActivity: Activity) {
            // REORDER_TO_FRONT brings an existing instance of this activity forward instead of
            // stacking a new one, and the result returns to callingActivity with request code 101.
            callingActivity.startActivityForResult(Intent(callingActivity, UserConsentActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }, ACCEPTED_REQUEST_CODE)
        }
    }

    init {
        NapApplication.getComponent().inject(this)
    }
}
