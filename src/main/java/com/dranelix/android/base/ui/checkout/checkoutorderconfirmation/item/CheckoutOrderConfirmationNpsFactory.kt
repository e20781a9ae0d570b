/*
 * Adds the NPS survey row to the order confirmation only when the Qualtrics SDK manager is enabled
 * and a remotely configured support rule matches the current user. The check runs on every create
 * call. It reads authentication state, country ISO, app version code and remote config each time,
 * so the result can differ between calls.
 */
package com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.item

import com.dranelix.android.base.R
import com.dranelix.android.base.modularisation.externalSdkManager.QualtricsSdkManager
import com.dranelix.android.base.ui.checkout.checkoutorderconfirmation.model.CheckoutOrderConfirmationNps
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.android.base.utils.RemoteConfigUtils
import com.dranelix.core.utils.SupportedConfigurationUtils
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.session.repository.SessionHandler

class CheckoutOrderConfirmationNpsFactory(
        private val mapper: CheckoutOrderConfirmationNpsModelMapper,
        private val sessionHandler: SessionHandler,
        private val countryManager: CountryManager,
        private val qualtricsSdkManager: QualtricsSdkManager,
) {

    private fun isNpsCheckoutEnable(): Boolean {
        // The bundled string resource is the default for the "nps_order_confirmation" remote key.
        // The resulting text is then parsed by SupportedConfigurationUtils.mapJson.
        val remoteConfig =  ApplicationUtils.appContext.getString(R.string.nps_order_confirmation).run {
            RemoteConfigUtils.getString("nps_order_confirmation",
                    this)
        }
        // Guest status is the inverse of authentication, so a signed-out shopper is matched
        // against the guest rules of the configuration.
        val isFeatureSupported = SupportedConfigurationUtils.isSupported(
                isGuestUser = !sessionHandler.isUserAuthenticated,
                countryIso = countryManager.countryIso,
                supportedConfigurations = SupportedConfigurationUtils.mapJson(remoteConfig),
                versionCode = AppUtils.getAppVersionCode()
        )
        return qualtricsSdkManager.isEnabled && isFeatureSupported
    }

    fun create(): CheckoutOrderConfirmationNps? = if (isNpsCheckoutEnable()) mapper.get() else null
}
