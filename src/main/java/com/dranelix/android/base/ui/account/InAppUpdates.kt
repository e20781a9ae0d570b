/*
 * Drives immediate-type Play in-app updates. checkForUpdate and checkState each fetch fresh
 * AppUpdateInfo and store it in appUpdateInfo, and update starts the flow with whatever was stored
 * last. For that reason checkForUpdate must run before update, or update does nothing. When Play
 * services or the Play Store is missing, or the manager cannot be created, every call behaves as
 * if no update info exists.
 */
package com.dranelix.android.base.ui.account

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.google.android.play.core.ktx.startUpdateFlowForResult
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.core.utils.ApplicationUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class InAppUpdates @Inject constructor(
        @ApplicationContext private val context: Context,
        private val appTracker: TrackerFacade
) {
    private var appUpdateInfo: AppUpdateInfo? = null

    /**
     * Lazy, so the availability check and creation run once, on first use. A creation failure is
     * swallowed and the manager stays null for the life of this object.
     */
    private val appUpdateManager: AppUpdateManager? by lazy {
        if (ApplicationUtils.isPlayServicesAvailable && ApplicationUtils.isPlayStoreAvailable) {
            runCatching { AppUpdateManagerFactory.create(context) }.getOrNull()
        } else {
            null
        }
    }

    /**
     * Returns null both when there is no manager and when the fetch throws. Only the throwing case
     * is reported, with the exception's message under "Reason".
     */
    private suspend fun requestUpdate(): AppUpdateInfo? {
        return try {
            appUpdateManager?.requestAppUpdateInfo()
        } catch (e: Exception) {
            appTracker.trackEvent(
                    AnalyticsEvent.CustomEvent(
                            "Update task failed",
                            bundleOf("Reason" to e.localizedMessage)
                    )
            )
            null
        }
    }

    /**
     * First is true only when an update is available and the immediate type is allowed. Second is
     * the available version code. With no manager the result is (false, null).
     */
    suspend fun checkForUpdate(): Pair<Boolean, Int?> {
        appUpdateInfo = requestUpdate()

        return appUpdateInfo?.let {
            Pair(
                    it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE),
                    it.availableVersionCode()
            )
        } ?: Pair(first = false, second = null)
    }

    /**
     * Restarts an immediate update flow only when Play reports a developer-triggered update
     * already in progress. The code argument is the request code for the flow's result.
     */
    suspend fun checkState(code: Int, fragment: Fragment) {
        appUpdateInfo = requestUpdate()
        appUpdateInfo?.let {
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // runCatching discards any failure to start the flow, so no error reaches the
                // caller.
                runCatching {
                    appUpdateManager?.startUpdateFlowForResult(
                            it,
                            fragment,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                            code
                    )
                }
            }
        }
    }

    /**
     * Does not refetch: it reuses the info cached by the last check. A null cache makes this a
     * no-op, and failures to start the flow are silently dropped.
     */
    fun update(code: Int, fragment: Fragment) {
        appUpdateInfo?.let {
            runCatching {
                appUpdateManager?.startUpdateFlowForResult(
                        it,
                        fragment,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                        code
                )
            }
        }
    }
}
