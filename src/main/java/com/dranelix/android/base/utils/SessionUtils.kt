/*
 * Remembers the most recently resumed or paused activity through lifecycle callbacks, and when an
 * error is an ApiError of type EXPIRED_SESSION, opens AccountActivity in login mode from that
 * activity. The object must be registered for lifecycle callbacks before any expiry is handled,
 * because reading the lateinit activity field before a resume or pause throws.
 */
package com.dranelix.android.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.utils.ApplicationUtils

@SuppressLint("StaticFieldLeak")
object SessionUtils : NapActivityLifecycleCallbacksAdapter() {

    /**
     * Holds a static reference to an activity; it is replaced on each resume or pause.
     */
    private lateinit var currentActivity: Activity

    private fun isSessionExpired(throwable: Throwable): Boolean {
        return throwable is ApiError && throwable.apiErrorType == ApiErrorType.EXPIRED_SESSION
    }

    /**
     * Returns true whenever the error is an expired session, even if no navigation happens, so
     * callers can skip their own error handling.
     */
    fun handleSessionExpired(throwable: Throwable, navigateToLogin: Boolean): Boolean {
        if (isSessionExpired(throwable)) {
            onSessionExpired(navigateToLogin)
            return true
        }
        return false
    }

    fun onSessionExpired(navigateToLogin: Boolean) {
        // Navigation happens only when the tracked activity is a BaseActionBarActivity and the
        // caller asks for it; otherwise nothing is done.
        if (currentActivity is BaseActionBarActivity && navigateToLogin) {
            val pickerIntent = Intent(ApplicationUtils.appContext, AccountActivity::class.java)
            pickerIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
            currentActivity.startActivity(pickerIntent)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Pausing records the same activity, so it stays current until another activity resumes.
        currentActivity = activity
    }
}
