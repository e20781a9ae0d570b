/*
 * Picks the back-end environment name and maps it to the string resource holding the web view's
 * base URL. getEnvironment decides the name: release builds get live production, while debug and
 * beta builds take the wcs_environment resource when it is set and the passed setting otherwise.
 * webViewBaseUrl sends the stored setting (empty when null) through getEnvironment and looks the
 * result up in a fixed table. That table accepts only the names in the companion object.
 */
package com.dranelix.persistence.environment

import javax.inject.Inject
import android.content.Context
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.R
import com.dranelix.persistence.settings.EnvironmentAppSetting
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The back-end environment the app talks to (named by [EnvironmentAppSetting]) and the web
 * address of its site. Release builds always use live production.
 */
class EnvironmentManager @Inject constructor(
    private val environmentAppSetting: EnvironmentAppSetting,
    @ApplicationContext private val context: Context
) {

    /**
     * A non-empty `wcs_environment` resource overrides the saved setting in debug and beta builds.
     */
    fun getEnvironment(environmentAppSetting: String): String {
        // A build that is neither debug nor beta ignores both the resource and the argument.
        if (!ApplicationUtils.isDebug() && !ApplicationUtils.isBeta()) {
            return ENVIRONMENT_LIVE_PRODUCTION
        }
        val environmentFromResource = context.getString(R.string.wcs_environment)
        // Example: resource "dev03" with setting "integ" gives "dev03". An empty resource gives
        // "integ". An empty setting as well then gives an empty name, which webViewBaseUrl rejects
        // with IllegalArgumentException.
        return if (environmentFromResource.isNotEmpty()) environmentFromResource else environmentAppSetting
    }

    /** Base address of the shop's web pages in the current environment; unknown names throw. */
    val webViewBaseUrl: String
        get() = context.getString(
            when (getEnvironment(environmentAppSetting.get().orEmpty())) {
                ENVIRONMENT_PRODUCTION -> R.string.wcs_production_web_view_base_url
                // The legacy production name shares the live production address.
                ENVIRONMENT_LEGACY_PRODUCTION -> R.string.wcs_live_production_web_view_base_url
                // Legacy and current names of the same environment map to one address; integ and
                // staging below are paired the same way.
                ENVIRONMENT_LEGACY_PRODUCTION_DEV03, ENVIRONMENT_DEV03 -> R.string.wcs_dev03_web_view_base_url
                ENVIRONMENT_LEGACY_PRODUCTION_INTEG, ENVIRONMENT_INTEG -> R.string.wcs_integ_web_view_base_url
                ENVIRONMENT_LEGACY_PRODUCTION_STG, ENVIRONMENT_PRODUCTION_STG -> R.string.wcs_production_stg_web_view_base_url
                ENVIRONMENT_DEV02 -> R.string.wcs_dev02_web_view_base_url
                ENVIRONMENT_DEV03_STG -> R.string.wcs_dev03_stg_web_view_base_url
                ENVIRONMENT_DEV05 -> R.string.wcs_dev05_web_view_base_url
                ENVIRONMENT_LIVE_PRODUCTION -> R.string.wcs_live_production_web_view_base_url
                ENVIRONMENT_PERF -> R.string.wcs_perf_web_view_base_url
                else -> throw IllegalArgumentException("Unknown environment")
            }
        )

    /**
     * The when compares these with plain string equality, so a stored or resource name must match
     * one of them exactly, case included.
     */
    companion object {
        const val ENVIRONMENT_DEV02 = "dev02"
        const val ENVIRONMENT_DEV03 = "dev03"
        const val ENVIRONMENT_DEV03_STG = "dev03-stg"
        const val ENVIRONMENT_DEV05 = "dev05"
        const val ENVIRONMENT_INTEG = "integ"
        const val ENVIRONMENT_LEGACY_PRODUCTION = "[LEGACY] production"
        const val ENVIRONMENT_LEGACY_PRODUCTION_DEV03 = "[LEGACY] production, CM-dev03"
        const val ENVIRONMENT_LEGACY_PRODUCTION_INTEG = "[LEGACY] production, CM-integ"
        const val ENVIRONMENT_LEGACY_PRODUCTION_STG = "[LEGACY] production, CM-stg"
        const val ENVIRONMENT_LIVE_PRODUCTION = "live-production"
        const val ENVIRONMENT_PERF = "perf"
        const val ENVIRONMENT_PRODUCTION = "production"
        const val ENVIRONMENT_PRODUCTION_STG = "production-stg"
    }
}
