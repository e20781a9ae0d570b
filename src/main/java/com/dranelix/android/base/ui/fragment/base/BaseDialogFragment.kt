package com.dranelix.android.base.ui.fragment.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

abstract class BaseDialogFragment : DialogFragment(), DialogState, CoroutineScope {

    private var job: Job? = null
    /**
     * Before onCreate assigns job, each access builds a new SupervisorJob, so coroutines launched
     * then share no parent and are not cancelled together.
     */
    override val coroutineContext: CoroutineContext
        get() = job?.plus(Dispatchers.Main) ?: SupervisorJob().plus(Dispatchers.Main)

    lateinit var alertDialog: AlertDialog
    open val screenName: ScreenNames?
        get() = null
    open val pageType: PageTypes?
        get() = null
    private var sendAnalytics = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppThemeLight)
        job = SupervisorJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores cancelability and releases the orientation lock even if progress was still
        // running.
        onProgressFinish()
    }

    protected fun onProgressFinish() {
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.setCancelable(true)
        // Orientation is left alone when there is no activity or it is finishing.
        activity?.takeIf {
            it.isFinishing.not()
        }?.run {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Locks orientation to the current landscape or portrait sensor mode and blocks cancelling
     * while progress runs; onProgressFinish undoes both.
     */
    protected fun onProgressStart() {
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        activity?.takeIf {
            it.isFinishing.not()
        }?.run {
            requestedOrientation =
                if (this@BaseDialogFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        sendAnalytics = false
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendAnalytics = false
    }

    open fun setResultListener(resultListener: OnResultListener) {
        // No-op by default
    }

    open fun setResultNewListener(resultListener: OnResultNewListener) {
        // No-op by default
    }

    /**
     * Told how a dialog's request ended, with the request's exception on failure.
     */
    interface OnResultNewListener {
        fun onSuccess()
        fun onError(exception: ApiNewException)
    }

    /**
     * Told how a legacy dialog's request ended, with the legacy client's exception on failure.
     */
    interface OnResultOldListener {
        fun onSuccess()
        fun onError(exception: ApiException)
    }

}
