package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.content.Intent
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.dialog.FeedbackFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the feedback screen opened from the navigation drawer.
 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {

    override fun getMainFragment(): AbstractBaseFragment = FeedbackFragment.newInstance()

    companion object {
        /** Does nothing when the caller's activity is already gone. */
        @JvmStatic
        fun startNewInstance(activity: Activity?) {
            activity?.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }
}
