/*
 * Hosts UserConsentFragment as its main fragment and is launched for a result, so the caller
 * receives the outcome under ACCEPTED_REQUEST_CODE.
 */
package com.dranelix.android.apps.ui.activity

import android.app.Activity
import android.content.Intent
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.ui.activity.base.BaseActivity
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.apps.ui.fragment.termsandconditions.UserConsentFragment

class UserConsentActivity : BaseActivity() {

    init {
        // Injection happens at construction, before any lifecycle callback runs.
        NapApplication.getComponent().inject(this)
    }

    companion object {

        const val ACCEPTED_REQUEST_CODE = 101

        fun startNewInstance(callingActivity: Activity) {
            val intent = Intent(callingActivity, UserConsentActivity::class.java)
            // The caller's onActivityResult gets this request code back.
            callingActivity.startActivityForResult(intent, ACCEPTED_REQUEST_CODE)
        }
    }

    override fun getMainFragment(): AbstractBaseFragment = UserConsentFragment.newInstance() as AbstractBaseFragment
}
