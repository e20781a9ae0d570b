package com.dranelix.android.base.ui.checkout.utils

import com.dranelix.android.base.utils.EnvironmentUtils
import com.dranelix.domain.bag.extensions.PaymentMethodExtensions
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.sdk.account.order.model.PaymentMethod
import javax.inject.Inject

/**
 * Where a payment made outside the app (PayPal) sends the customer back: the checkout return URL
 * of the environment, in the chosen language, both when it succeeds and when it is cancelled.
 */
class CheckoutRedirectUrlManager @Inject constructor(
    private val environmentAppSetting: EnvironmentAppSetting,
    private val languageNewAppSetting: LanguageNewAppSetting
) {

    data class RedirectUrls(val returnUrl: String, val cancelUrl: String)

    /** Null for a method that needs no redirect, or while no environment is stored. */
    fun getRedirectUrls(paymentMethod: PaymentMethod?): RedirectUrls? {
        if (!PaymentMethodExtensions.isPayPal(paymentMethod)) return null
        val environment = environmentAppSetting.get() ?: return null
        val returnUrl = EnvironmentUtils.getCheckoutReturnUrl(environment, languageNewAppSetting.get()?.locale.orEmpty())
        return RedirectUrls(returnUrl, returnUrl)
    }
}
