package com.dranelix.android.base.utils

import android.content.res.Resources
import com.dranelix.android.base.R
import java.security.InvalidParameterException

/**
 * Maps an environment name to URLs and client IDs held in string resources. Most lookups run the
 * name through getEnvironment first, so release builds are pinned to live production.
 */
object EnvironmentUtils {

    /**
     * Locales are stored with underscores, but the checkout callback expects dashes.
     */
    private const val DASH = '-'
    private const val UNDERSCORE = '_'
    const val ENVIRONMENT_DEV02 = "dev02"
    const val ENVIRONMENT_DEV03 = "dev03"
    const val ENVIRONMENT_DEV03_STG = "dev03-stg"
    const val ENVIRONMENT_DEV05 = "dev05"
    const val ENVIRONMENT_INTEG = "integ"
    /**
     * Legacy names are compared as exact strings, spaces and brackets included. A stored setting
     * must match one of them character for character, or the lookups throw.
     */
    const val ENVIRONMENT_LEGACY_PRODUCTION = "[LEGACY] production"
    const val ENVIRONMENT_LEGACY_PRODUCTION_DEV03 = "[LEGACY] production, CM-dev03"
    const val ENVIRONMENT_LEGACY_PRODUCTION_INTEG = "[LEGACY] production, CM-integ"
    const val ENVIRONMENT_LEGACY_PRODUCTION_STG = "[LEGACY] production, CM-stg"
    const val ENVIRONMENT_LIVE_PRODUCTION = "live-production"
    const val ENVIRONMENT_PERF = "perf"
    const val ENVIRONMENT_PRODUCTION = "production"
    const val ENVIRONMENT_PRODUCTION_STG = "production-stg"

    /**
     * Return the base URL for the API Connect API based on the environment passed.
     *
     * @param appSettingEnvironment The environment to get the url for.
     * @param appSettingEnvironmentLegacy The legacy environment to get the url for when the legacy API is used.
     * @return String containing API Connect Base URL of the environment passed as param.
     */
    @JvmStatic
    fun getApiConnectBaseUrl(appSettingEnvironment: String, appSettingEnvironmentLegacy: String): String = with(ApplicationResourceUtils.resources) {
        // The legacy switch picks which setting is read. In release builds this always resolves to
        // "[LEGACY] production" or "live-production". Any name not listed below throws
        // InvalidParameterException.
        return when (if (LegacyApiUtils.useLegacyApi()) getEnvironmentLegacy(appSettingEnvironmentLegacy) else getEnvironment(appSettingEnvironment)) {
            // Non-legacy production and "[LEGACY] production" share the production URL. The other
            // legacy names reuse the matching non-legacy resources.
            ENVIRONMENT_PRODUCTION -> getString(R.string.apic_production_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION -> getString(R.string.apic_production_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_DEV03 -> getString(R.string.apic_dev03_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_INTEG -> getString(R.string.apic_integ_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_STG -> getString(R.string.apic_staging_base_url)
            ENVIRONMENT_DEV02 -> getString(R.string.apic_dev02_base_url)
            ENVIRONMENT_DEV03 -> getString(R.string.apic_dev03_base_url)
            ENVIRONMENT_DEV03_STG -> getString(R.string.apic_dev03_stg_base_url)
            ENVIRONMENT_DEV05 -> getString(R.string.apic_dev05_base_url)
            ENVIRONMENT_INTEG -> getString(R.string.apic_integ_base_url)
            ENVIRONMENT_PRODUCTION_STG -> getString(R.string.apic_staging_base_url)
            // The live-production base URL can be sent back to the production URL by the remote
            // flag "production_urls_fallback". The flag defaults to false when unset.
            ENVIRONMENT_LIVE_PRODUCTION -> { if (RemoteConfigUtils.getBoolean("production_urls_fallback", false)) getString(R.string.apic_production_base_url) else getString(R.string.apic_live_production_base_url) }
            ENVIRONMENT_PERF -> getString(R.string.apic_perf_base_url)
            else -> throw InvalidParameterException()
        }
    }


    /**
     * Return the client ID of API Connect based on the environment, using the environment name saved in the app settings.
     *
     * @return String containing API Connect Client ID of the environment passed as param.
     */
    @JvmStatic
    fun getApiConnectClientID(appSettingEnvironment: String, appSettingEnvironmentLegacy: String): String = with(ApplicationResourceUtils.resources) {
        return when (if (LegacyApiUtils.useLegacyApi()) getEnvironmentLegacy(appSettingEnvironmentLegacy) else getEnvironment(appSettingEnvironment)) {
            // Keep this mapping in step with getApiConnectBaseUrl, so that a URL is never paired
            // with another environment's client ID.
            ENVIRONMENT_PRODUCTION -> getString(R.string.apic_production_client_id)
            ENVIRONMENT_LEGACY_PRODUCTION -> getString(R.string.apic_production_client_id)
            ENVIRONMENT_LEGACY_PRODUCTION_DEV03 -> getString(R.string.apic_dev03_client_id)
            ENVIRONMENT_LEGACY_PRODUCTION_INTEG -> getString(R.string.apic_integ_client_id)
            ENVIRONMENT_LEGACY_PRODUCTION_STG -> getString(R.string.apic_staging_client_id)
            ENVIRONMENT_DEV02 -> getString(R.string.apic_dev02_client_id)
            ENVIRONMENT_DEV03 -> getString(R.string.apic_dev03_client_id)
            ENVIRONMENT_DEV03_STG -> getString(R.string.apic_dev03_stg_client_id)
            ENVIRONMENT_DEV05 -> getString(R.string.apic_dev05_client_id)
            ENVIRONMENT_INTEG -> getString(R.string.apic_integ_client_id)
            ENVIRONMENT_PRODUCTION_STG -> getString(R.string.apic_staging_client_id)
            // The client ID ignores "production_urls_fallback". Live-production always gets its
            // own client ID, even while the base URL has fallen back to production.
            ENVIRONMENT_LIVE_PRODUCTION -> getString(R.string.apic_live_production_client_id)
            ENVIRONMENT_PERF -> getString(R.string.apic_perf_client_id)
            else -> throw InvalidParameterException()
        }
    }

    @JvmStatic
    fun getCheckoutReturnUrl(environmentAppSetting: String, localeAppSetting: String): String = with(ApplicationResourceUtils.resources) {
        return when (getEnvironment(environmentAppSetting)) {
            // Only the three non-legacy production names get the production return URL. Every
            // other name, including legacy and unknown ones, gets the dev URL, so this never
            // throws. The callback is formatted with the locale first, then inserted into the base
            // format. The locale is rewritten with dashes, so "en_GB" becomes "en-GB".
            ENVIRONMENT_PRODUCTION, ENVIRONMENT_PRODUCTION_STG, ENVIRONMENT_LIVE_PRODUCTION ->
                String.format(
                        getString(R.string.return_production_base_url),
                        String.format(getString(R.string.return_callback_url), localeAppSetting.replace(UNDERSCORE, DASH))
                )
            else ->
                String.format(
                        getString(R.string.return_dev_base_url),
                        String.format(
                                getString(R.string.return_callback_url),
                                localeAppSetting.replace(UNDERSCORE, DASH))
                )
        }
    }

    /**
     * Return the base URL for the common API based on the environment passed.
     *
     * @param appSettingEnvironment The environment to get the url for.
     * @return String containing common API Base URL of the environment passed as param.
     */
    @JvmStatic
    fun getCommonApiBaseUrl(appSettingEnvironment: String): String = with(ApplicationResourceUtils.resources) {
        // In legacy mode the environment argument is ignored. Only enableDevWebApp chooses between
        // the dev and production common API.
        return if (LegacyApiUtils.useLegacyApi())
            if (ApplicationUtils.enableDevWebApp())
                getString(R.string.common_api_dev_base_url)
            else
                getString(R.string.common_api_production_base_url)
        else
            when (EnvironmentUtils.getEnvironment(appSettingEnvironment)) {
                // The production-stg URL is the same as production here, while every
                // non-production name, known or not, falls to dev.
                ENVIRONMENT_PRODUCTION, ENVIRONMENT_PRODUCTION_STG, ENVIRONMENT_LIVE_PRODUCTION -> getString(R.string.common_api_production_base_url)
                else -> getString(R.string.common_api_dev_base_url)
            }
    }

    /**
     * Return the base URL for the Configurations API based on the Debug Mode setting or by the release build type.
     *
     * @return String containing Configurations API Base URL.
     */
    @JvmStatic
    fun getConfigurationApiBaseURL(enableDebugSettings: Boolean): String =
            with(ApplicationResourceUtils.resources) {
                // The dev URL needs both a debug or beta build and enableDebugSettings. Either one
                // alone gives production.
                return if ((ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) && enableDebugSettings) {
                    getString(R.string.common_api_dev_base_url)
                } else getString(R.string.common_api_production_base_url)
            }


    /**
     * Returns the base URL for the cookie domain of the current environment.
     *
     * @return String containing the base URL for the environment passed as param.
     */
    @JvmStatic
    fun getCookieBaseUrl(appSettingEnvironment: String): String =
        getWebViewBaseUrl(appSettingEnvironment)
                .replace("https://www.", ".")
                .replace("https://", ".")
                .replace("http://www.", ".")
                .replace("http://", ".")

    /**
     * Return the base URL for the Delivery Notification API based on the build type.
     *
     * @return String containing Delivery Notification API Base URL.
     */
    @JvmStatic
    fun getDeliveryNotificationApiBaseURL(): String = with(ApplicationResourceUtils.resources) {
        // This depends only on build type, never on the chosen environment.
        return if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
            getString(R.string.delivery_notification_dev_base_url)
        } else getString(R.string.delivery_notification_production_base_url)
    }

    /**
     * Return the environment to be used depending on the app settings.
     * Release builds always use live production. Otherwise a non-empty wcs_environment resource
     * takes precedence over the environment set in the settings.
     */
    @JvmStatic
    fun getEnvironment(environmentAppSetting: String): String {
        // Release builds return before the resource is read, so neither wcs_environment nor the
        // setting can move them off live-production.
        if (!ApplicationUtils.isDebug() && !ApplicationUtils.isBeta()) {
            return ENVIRONMENT_LIVE_PRODUCTION
        }
        // An empty wcs_environment resource means "not set", and the setting is used. Any
        // non-empty value overrides the setting in debug and beta builds.
        val environmentFromResource = ApplicationResourceUtils.resources.getString(R.string.wcs_environment)
        return if (environmentFromResource.isNotEmpty()) environmentFromResource else environmentAppSetting
    }

    /**
     * Return the legacy environment to be used depending on the app settings.
     * Release builds always use the legacy production environment.
     */
    @JvmStatic
    fun getEnvironmentLegacy(environmentLegacyAppSetting: String): String =
            if (!ApplicationUtils.isDebug() && !ApplicationUtils.isBeta()) ENVIRONMENT_LEGACY_PRODUCTION
            else environmentLegacyAppSetting

    /**
     * Return the base URL for the GDPR API based on the environment passed.
     *
     * @param appSettingEnvironment The environment to get the url for.
     * @return String containing GDPR Base URL of the environment passed as param.
     */
    @JvmStatic
    fun getGdprApiBaseUrl(appSettingEnvironment: String): String = with(ApplicationResourceUtils.resources) {
        // The legacy GDPR URLs are separate resources from the non-legacy ones. Only
        // enableDevWebApp chooses between them.
        return if (LegacyApiUtils.useLegacyApi())
            if (ApplicationUtils.enableDevWebApp())
                getString(R.string.gdpr_api_legacy_dev_base_url)
            else
                getString(R.string.gdpr_api_legacy_production_base_url)
        else
            when (EnvironmentUtils.getEnvironment(appSettingEnvironment)) {
                ENVIRONMENT_PRODUCTION, ENVIRONMENT_PRODUCTION_STG, ENVIRONMENT_LIVE_PRODUCTION -> getString(R.string.gdpr_api_production_base_url)
                else -> getString(R.string.gdpr_api_dev_base_url)
            }
    }

    /**
     * Return the base URL for the GPS API based on the environment passed.
     *
     * @param appSettingEnvironment The environment to get the url for.
     * @return String containing GPS Base URL of the environment passed as param.
     */
    @JvmStatic
    fun getGpsBaseUrl(appSettingEnvironment: String): String = with(ApplicationResourceUtils.resources) {
        return when (getEnvironment(appSettingEnvironment)) {
            ENVIRONMENT_PRODUCTION -> getString(R.string.wcs_production_gps_base_url)
            // Here the environment comes from getEnvironment, not getEnvironmentLegacy. A legacy
            // name only arrives if the wcs_environment resource or the setting holds one. Unlike
            // API Connect, "[LEGACY] production" maps to the live-production resource.
            ENVIRONMENT_LEGACY_PRODUCTION -> getString(R.string.wcs_live_production_gps_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_DEV03 -> getString(R.string.wcs_dev03_gps_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_INTEG -> getString(R.string.wcs_integ_gps_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_STG -> getString(R.string.wcs_production_stg_gps_base_url)
            ENVIRONMENT_DEV02 -> getString(R.string.wcs_dev02_gps_base_url)
            ENVIRONMENT_DEV03 -> getString(R.string.wcs_dev03_gps_base_url)
            ENVIRONMENT_DEV03_STG -> getString(R.string.wcs_dev03_stg_gps_base_url)
            ENVIRONMENT_DEV05 -> getString(R.string.wcs_dev05_gps_base_url)
            ENVIRONMENT_INTEG -> getString(R.string.wcs_integ_gps_base_url)
            ENVIRONMENT_PRODUCTION_STG -> getString(R.string.wcs_production_stg_gps_base_url)
            ENVIRONMENT_LIVE_PRODUCTION -> getString(R.string.wcs_live_production_gps_base_url)
            ENVIRONMENT_PERF -> getString(R.string.wcs_perf_gps_base_url)
            else -> throw InvalidParameterException()
        }
    }

    /**
     * Return the base URL for the Images caching service based on the environment passed.
     *
     * @param appSettingEnvironment The environment to get the url for.
     * @return String containing Images Akamai Caching service Base URL of the environment passed as param.
     */
    @JvmStatic
    fun getImageManagerBaseUrl(appSettingEnvironment: String): String = with(ApplicationResourceUtils.resources) {
        // Has the same mapping as the GPS lookup. Legacy production shares the live-production
        // image URL, and unknown names throw.
        return when (getEnvironment(appSettingEnvironment)) {
            ENVIRONMENT_PRODUCTION -> getString(R.string.wcs_production_akamai_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION -> getString(R.string.wcs_live_production_akamai_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_DEV03 -> getString(R.string.wcs_dev03_akamai_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_INTEG -> getString(R.string.wcs_integ_akamai_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_STG -> getString(R.string.wcs_production_stg_akamai_base_url)
            ENVIRONMENT_DEV02 -> getString(R.string.wcs_dev02_akamai_base_url)
            ENVIRONMENT_DEV03 -> getString(R.string.wcs_dev03_akamai_base_url)
            ENVIRONMENT_DEV03_STG -> getString(R.string.wcs_dev03_stg_akamai_base_url)
            ENVIRONMENT_DEV05 -> getString(R.string.wcs_dev05_akamai_base_url)
            ENVIRONMENT_INTEG -> getString(R.string.wcs_integ_akamai_base_url)
            ENVIRONMENT_PRODUCTION_STG -> getString(R.string.wcs_production_stg_akamai_base_url)
            ENVIRONMENT_LIVE_PRODUCTION -> getString(R.string.wcs_live_production_akamai_base_url)
            ENVIRONMENT_PERF -> getString(R.string.wcs_perf_akamai_base_url)
            else -> throw InvalidParameterException()
        }
    }

    @JvmStatic
    fun getNaptchaApiBaseUrl(environmentAppSetting: String): String =
            when {
                // In legacy mode the Naptcha URL is the common API URL, whatever useApicNaptcha
                // returns.
                LegacyApiUtils.useLegacyApi() -> getCommonApiBaseUrl(environmentAppSetting)
                // This compares the setting exactly as passed, not as resolved by getEnvironment.
                // A release build whose stored setting is not "live-production" still gets the
                // common API URL.
                ApplicationUtils.useApicNaptcha() && environmentAppSetting == ENVIRONMENT_LIVE_PRODUCTION -> ApplicationResourceUtils.resources.getString(R.string.apic_live_production_naptcha_base_url)
                else -> getCommonApiBaseUrl(environmentAppSetting)
            }


    /**
     * Return the base URL for the states API.
     */
    @JvmStatic
    fun getStatesBaseUrl(): String = with(ApplicationResourceUtils.resources) {
        // This is the same for every environment and build type.
        return getString(R.string.states_base_url)
    }

    /**
     * Return the base URL for the Vault API based on the environment passed.
     *
     * @param appSettingEnvironment The environment to get the url for.
     * @return String containing Vault Base URL of the environment passed as param.
     */
    @JvmStatic
    fun getVaultBaseUrl(appSettingEnvironment: String): String = with(ApplicationResourceUtils.resources) {
        // Has the same mapping as the GPS lookup. Legacy production uses the live-production vault
        // URL, and unknown names throw.
        return when (getEnvironment(appSettingEnvironment)) {
            ENVIRONMENT_PRODUCTION -> getString(R.string.wcs_production_vault_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION -> getString(R.string.wcs_live_production_vault_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_DEV03 -> getString(R.string.wcs_dev03_vault_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_INTEG -> getString(R.string.wcs_integ_vault_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_STG -> getString(R.string.wcs_production_stg_vault_base_url)
            ENVIRONMENT_DEV02 -> getString(R.string.wcs_dev02_vault_base_url)
            ENVIRONMENT_DEV03 -> getString(R.string.wcs_dev03_vault_base_url)
            ENVIRONMENT_DEV03_STG -> getString(R.string.wcs_dev03_stg_vault_base_url)
            ENVIRONMENT_DEV05 -> getString(R.string.wcs_dev05_vault_base_url)
            ENVIRONMENT_INTEG -> getString(R.string.wcs_integ_vault_base_url)
            ENVIRONMENT_PRODUCTION_STG -> getString(R.string.wcs_production_stg_vault_base_url)
            ENVIRONMENT_LIVE_PRODUCTION -> getString(R.string.wcs_live_production_vault_base_url)
            ENVIRONMENT_PERF -> getString(R.string.wcs_perf_vault_base_url)
            else -> throw InvalidParameterException()
        }
    }

    /**
     * Return the web view base URL based on the environment passed.
     *
     * @return String containing web Base URL of the environment passed as param.
     */
    @JvmStatic
    fun getWebViewBaseUrl(appSettingEnvironment: String): String = with(ApplicationResourceUtils.resources) {
        // getCookieBaseUrl derives the cookie domain from this result, so a new environment added
        // here also changes that domain. Unknown names throw.
        return when (getEnvironment(appSettingEnvironment)) {
            ENVIRONMENT_PRODUCTION -> getString(R.string.wcs_production_web_view_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION -> getString(R.string.wcs_live_production_web_view_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_DEV03 -> getString(R.string.wcs_dev03_web_view_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_INTEG -> getString(R.string.wcs_integ_web_view_base_url)
            ENVIRONMENT_LEGACY_PRODUCTION_STG -> getString(R.string.wcs_production_stg_web_view_base_url)
            ENVIRONMENT_DEV02 -> getString(R.string.wcs_dev02_web_view_base_url)
            ENVIRONMENT_DEV03 -> getString(R.string.wcs_dev03_web_view_base_url)
            ENVIRONMENT_DEV03_STG -> getString(R.string.wcs_dev03_stg_web_view_base_url)
            ENVIRONMENT_DEV05 -> getString(R.string.wcs_dev05_web_view_base_url)
            ENVIRONMENT_INTEG -> getString(R.string.wcs_integ_web_view_base_url)
            ENVIRONMENT_PRODUCTION_STG -> getString(R.string.wcs_production_stg_web_view_base_url)
            ENVIRONMENT_LIVE_PRODUCTION -> getString(R.string.wcs_live_production_web_view_base_url)
            ENVIRONMENT_PERF -> getString(R.string.wcs_perf_web_view_base_url)
            else -> throw InvalidParameterException()
        }
    }
}
