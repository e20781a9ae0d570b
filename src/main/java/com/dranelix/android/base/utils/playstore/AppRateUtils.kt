package com.dranelix.android.base.utils.playstore

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import com.dranelix.android.base.utils.RemoteConfigUtils

/** Asks the user to rate the app through Play's in-app review. */
object AppRateUtils {

    private const val IN_APP_REVIEW_KEY = "in_app_review"

    /**
     * Asks Play for the review flow when the remote flag allows it (off when missing), as the
     * landing screen does. [onFlowFinished] runs when the flow ends, or at once when no review is
     * asked for; Play does not tell whether the user reviewed.
     */
    @JvmStatic
    @JvmOverloads
    fun rate(activity: Activity, onFlowFinished: () -> Unit = {}) {
        if (!RemoteConfigUtils.getBoolean(IN_APP_REVIEW_KEY, false)) {
            onFlowFinished()
            return
        }
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener { onFlowFinished() }
            } else {
                onFlowFinished()
            }
        }
    }
}
