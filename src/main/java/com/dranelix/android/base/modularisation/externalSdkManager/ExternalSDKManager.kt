package com.dranelix.android.base.modularisation.externalSdkManager

/**
 * A third-party SDK that starts only once the user's country is known and tracking is allowed
 * there.
 */
abstract class ExternalSDKManager {

    abstract val sdkType: ExternalSDKType

    /**
     * True where the country falls under the tracking-consent rules.
     */
    abstract val isCountryEligible: Boolean

    abstract val isCountryInitialised: Boolean

    /**
     * True where tracking runs until the user refuses it (opt-out) and no consents are stored yet.
     */
    abstract val isOptOutWithoutConsents: Boolean

    /**
     * Starts only with a known country; under the consent rules, only while the country is
     * opt-out and nothing has been refused.
     */
    fun shouldInitialiseSDK(): Boolean = isCountryInitialised && (!isCountryEligible || isOptOutWithoutConsents)
}
