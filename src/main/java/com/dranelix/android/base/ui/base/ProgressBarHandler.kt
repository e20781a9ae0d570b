/*
 * Keeps a toolbar progress view visible for at least 1400 ms: showing stamps the start time, and
 * hiding posts GONE on the main looper after whatever time remains.
 */
package com.dranelix.android.base.ui.base

import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.Date
import javax.inject.Inject

class ProgressBarHandler @Inject constructor() {
    private var showProgressBarStartTime: Long = 0

    fun hideToolbarProgressBar(progressBar: View) {
        val timeDiff = Date().time - showProgressBarStartTime
        showProgressBarStartTime = 0

        // Hidden 400 ms after showing gives a 1000 ms delay; without a prior show the start is 0,
        // so the delay is 0.
        val delay = if (timeDiff < PROGRESS_MINIMUM_TIME) {
            PROGRESS_MINIMUM_TIME - timeDiff
        } else {
            0
        }

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            progressBar.visibility = View.GONE
        }, delay)
    }

    fun showToolbarProgressBar(show: Boolean, progressBar: View) {
        if (show) {
            progressBar.visibility = View.VISIBLE
            showProgressBarStartTime = System.currentTimeMillis()
        }
    }

    companion object {
        const val PROGRESS_MINIMUM_TIME = 1400L
    }
}
