/*
 * Lets a debug dialog read, list and change the stored environment name. Saving reads the old
 * value, stores the new one, clears the app context state unless both old and new are in the WCS
 * production group, and then always refreshes session dependencies for the given activity.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.environment

import android.app.Activity
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.EnvironmentAppSetting
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EnvironmentDialogViewModel @Inject constructor(
    private val environmentAppSetting: EnvironmentAppSetting,
    private val appContextManager: AppContextManager,
    private val appSessionStore: AppSessionStore
) : BaseViewModel() {

    private companion object {
        /**
         * Three of the six names from getEnvironments; membership uses exact string equality, so
         * spelling and spacing must match those entries.
         */
        val environmentsWcsProduction = listOf(
            "live-production",
            "production, web-preview",
            "production, CM-stg"
        )
    }

    fun getCurrentEnvironment(): String {
        return environmentAppSetting.get()
    }

    fun getEnvironments(): List<String> {
        return listOf(
            "integ",
            "perf",
            "WCS-stg, CM-stg",
            "production, CM-stg",
            "production, web-preview",
            "live-production"
        )
    }

    fun saveEnvironmentChange(activity: Activity, environment: String) {
        // Read before saving, because afterwards the setting returns the new name. Example: integ
        // to perf clears state; live-production to production, CM-stg keeps it.
        val oldEnvironment = getCurrentEnvironment()
        environmentAppSetting.save(environment)

        // State is kept only when switching between WCS production environments
        if (!environmentsWcsProduction.contains(oldEnvironment) || !environmentsWcsProduction.contains(environment)) {
            appContextManager.clearState()
        }
        appSessionStore.refreshDependencies(activity, true)
    }

    override fun reloadOnReconnect() {}
}
