package com.dranelix.android.base.modularisation.externalSdkManager

import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.persistence.settings.CountryNewAppSetting

/** Riskified's fraud checks of the checkout requests: on only where the consent rules let the SDK start. */
class RiskifiedSdkManager(
    trackingConsentsInitializer: TrackingConsentsInitializer,
    countryNewAppSetting: CountryNewAppSetting,
) : ExternalSDKManager() {

    override val sdkType = ExternalSDKType.RISKIFIED
    override val isCountryEligible = trackingConsentsInitializer.isCountryEligible()
    override val isCountryInitialised = countryNewAppSetting.exists()
    override val isOptOutWithoutConsents = trackingConsentsInitializer.isOptOutWithoutConsents()

    fun isRiskifiedEnabled(): Boolean = shouldInitialiseSDK()
}
