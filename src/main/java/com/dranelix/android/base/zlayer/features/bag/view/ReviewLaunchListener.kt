/*
 * Completion listener for a review-info request that, on success, starts the Play in-app review
 * flow on the given activity.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class ReviewLaunchListener(private val manager: ReviewManager, private val activity: Activity) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // runCatching swallows any exception from reading the result or launching the flow, so a
        // review failure never reaches the caller.
        runCatching {
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { }
            }
        }
    }
}
