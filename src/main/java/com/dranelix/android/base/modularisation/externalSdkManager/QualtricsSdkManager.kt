/*
 * Survey manager built by its caller; the three flags are fixed at construction from the consent
 * initializer and the country setting.
 */
package com.dranelix.android.base.modularisation.externalSdkManager

import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.persistence.settings.CountryNewAppSetting

/** Qualtrics' surveys (NPS): on only where the consent rules let the SDK start. */
class QualtricsSdkManager(
    trackingConsentsInitializer: TrackingConsentsInitializer,
    countryNewAppSetting: CountryNewAppSetting,
) : ExternalSDKManager() {

    override val sdkType = ExternalSDKType.QUALTRICS
    override val isCountryEligible = trackingConsentsInitializer.isCountryEligible()
    override val isCountryInitialised = countryNewAppSetting.exists()
    override val isOptOutWithoutConsents = trackingConsentsInitializer.isOptOutWithoutConsents()

    /**
     * Evaluated on every read, but over those fixed flags, so it changes only with a new instance.
     */
    val isEnabled: Boolean
        get() = shouldInitialiseSDK()
}
