/*
 * Push-messaging manager built by injection. Its three flags are read once, at construction, so
 * isFirebaseMessagingEnabled reflects the consent and country state of that moment, not later
 * changes.
 */
package com.dranelix.android.base.modularisation.externalSdkManager

import javax.inject.Inject
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.persistence.settings.CountryNewAppSetting

/** Push messages through Firebase: registered only where the consent rules let the SDK start. */
class FirebaseMessagingSdkManager @Inject constructor(
    trackingConsentsInitializer: TrackingConsentsInitializer,
    countryNewAppSetting: CountryNewAppSetting,
) : ExternalSDKManager() {

    override val sdkType = ExternalSDKType.PLAY_SERVICES_MESSAGING
    override val isCountryEligible = trackingConsentsInitializer.isCountryEligible()
    override val isCountryInitialised = countryNewAppSetting.exists()
    override val isOptOutWithoutConsents = trackingConsentsInitializer.isOptOutWithoutConsents()

    /**
     * For example, a stored country outside the consent rules gives true, and no stored country
     * gives false.
     */
    fun isFirebaseMessagingEnabled(): Boolean = shouldInitialiseSDK()
}
