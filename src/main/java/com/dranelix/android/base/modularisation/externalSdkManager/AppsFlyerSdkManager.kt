/*
 * Starts the AppsFlyer SDK on demand and forwards deep-link values to a callback the caller
 * supplies. The three gating flags are read once, when the manager is constructed, so this
 * instance does not see later changes to consents or the stored country. init then consults the
 * base class's shouldInitialiseSDK before touching the SDK.
 */
package com.dranelix.android.base.modularisation.externalSdkManager

import javax.inject.Inject
import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.dranelix.android.base.R
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.persistence.settings.CountryNewAppSetting

import dagger.hilt.android.qualifiers.ApplicationContext

class AppsFlyerSdkManager @Inject constructor(
        @ApplicationContext private val context: Context,
        trackingConsentsInitializer: TrackingConsentsInitializer,
        countryNewAppSetting: CountryNewAppSetting,
) : ExternalSDKManager() {

    override val sdkType = ExternalSDKType.APPS_FLYER
    override val isCountryEligible = trackingConsentsInitializer.isCountryEligible()
    override val isCountryInitialised = countryNewAppSetting.exists()
    override val isOptOutWithoutConsents = trackingConsentsInitializer.isOptOutWithoutConsents()

    fun init(deepLinkCallback: (String) -> Unit) {
        if (shouldInitialiseSDK().not()) return
        val appsFlyerKey = context.getString(R.string.app_flyer_key)
        AppsFlyerLib.getInstance().run {
            init(appsFlyerKey, null, context)
            start(context)
            setDebugLog(false)
            // Only results with FOUND status and a non-null deep-link value reach the callback;
            // any other result is dropped silently.
            subscribeForDeepLink { appsFlyerResult ->
                if (appsFlyerResult.status == DeepLinkResult.Status.FOUND) {
                    appsFlyerResult.deepLink.deepLinkValue?.let { deepLinkValue -> deepLinkCallback(deepLinkValue) }
                }
            }
        }
    }
}
