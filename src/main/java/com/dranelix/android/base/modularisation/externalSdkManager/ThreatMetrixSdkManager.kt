/*
 * Sets up the ThreatMetrix profiling singleton, as DALSALIO, when the base class's
 * shouldInitialiseSDK() allows it. It reads the org ID and fingerprint server from string
 * resources and sets a 20-second connection timeout with 3 retries. The eligibility properties
 * come from the same consent and country sources as the other SDK managers. Any exception during
 * setup is logged twice, raw and as an ApiError, and then swallowed.
 */
package com.dranelix.android.base.modularisation.externalSdkManager

import com.lexisnexisrisk.threatmetrix.TMXConfig
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.tmxprofilingconnections.TMXProfilingConnections
import com.dranelix.android.base.R
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.core.L
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils.appContext
import com.dranelix.persistence.settings.CountryNewAppSetting
import java.util.concurrent.TimeUnit

class ThreatMetrixSdkManager(
    trackingConsentsInitializer: TrackingConsentsInitializer,
    countryNewAppSetting: CountryNewAppSetting,
) : ExternalSDKManager() {

    /**
     * The eligibility values below are captured once, when the object is constructed.
     */
    override val sdkType: ExternalSDKType = ExternalSDKType.DALSALIO
    override val isCountryEligible = trackingConsentsInitializer.isCountryEligible()
    override val isCountryInitialised = countryNewAppSetting.exists()
    override val isOptOutWithoutConsents = trackingConsentsInitializer.isOptOutWithoutConsents()

    fun init() {
        // Unlike the Swrve manager, nothing is persisted when initialisation is skipped.
        if (shouldInitialiseSDK()) {

            try {
                // CONNECTION_TIMEOUT is paired with TimeUnit.SECONDS, so 20 means twenty seconds;
                // RETRY_TIMES allows 3 retries.
                val profilingConnections = TMXProfilingConnections()
                    .setConnectionTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .setRetryTimes(RETRY_TIMES)
                val tmxConfig = TMXConfig()
                    .setOrgId(appContext.getString(R.string.dalsalio_org_id))
                    .setFPServer(appContext.getString(R.string.dalsalio_fp_server))
                    .setContext(appContext)
                    .setProfilingConnections(profilingConnections)
                TMXProfiling.getInstance().init(tmxConfig)
            } catch (e: Exception) {
                L.e(THREAT_METRIX_LOG_TAG, e)
                // This ApiError is built only for logging and carries fixed text, not the caught
                // exception's message.
                val apiError = ApiError(
                    StringResource.fromText("Error from dalsalio server"),
                    ApiErrorType.UNSPECIFIED
                )
                L.e(THREAT_METRIX_LOG_TAG, apiError)
            }
        }
    }

    companion object {
        /**
         * Public, so other code can log under the same tag.
         */
        const val THREAT_METRIX_LOG_TAG = "DALSALIO"
        private const val CONNECTION_TIMEOUT = 20
        private const val RETRY_TIMES = 3
    }
}
