/*
 * Turns on-boarding country data into a country and language setup for the blocking screen. The
 * user's country and the country list are filtered by the view model's language rollout. Setup is
 * then automatic from one chosen country, or manual over the supported map, in which case a
 * non-fatal event is reported. Null data, or no usable country at all, shows an error view
 * instead.
 */
package com.dranelix.android.base.ui.blocking.fragment

import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.country.extensions.filterSupported

internal fun BlockingFragment.applyCountryOnBoarding(countryOnBoarding: com.dranelix.domain.onboarding.CountryOnBoarding?) {
    if (countryOnBoarding != null) {
        val languageRollout = viewModel.getLanguageRollout()
        val userCurrentCountry = countryOnBoarding.country.filterSupported(languageRollout)
        val listSupportedCountries =
            countryOnBoarding.countries.filterSupported(languageRollout)
        val hashSupportedCountries = listSupportedCountries.toMap()
        // Errors only when the user's country has no ISO and no supported country remains; either
        // one alone is enough to go on.
        if (userCurrentCountry?.countryIso.isNullOrEmpty() && hashSupportedCountries.isEmpty()) {
            showErrorView("unable to retrieve users current country and list of countries")
            return
        }
        val supportedCountry =
            userCurrentCountry?.takeIf { !it.countryIso.isNullOrEmpty() } ?: getDeviceSupportedCountry(hashSupportedCountries)
        // Automatic setup needs a non-blank ISO, and in debug builds it is skipped when the
        // blocking type asks for manual setup.
        if (supportedCountry?.countryIso.isNullOrBlank().not() && (!ApplicationUtils.isDebug() || viewModel.blockingType != BlockingType.BLOCKING_APP_SETUP_DEBUG_MANUAL)) {
            setUpCountryAndLanguageAutomatically(supportedCountry!!, languageRollout)
        } else {
            viewModel.trackEvent(
                AnalyticsEvent.NonFatalEvent(
                    IllegalStateException("On-boarding country could not be automatically selected"),
                ),
            )
            // Manual setup starts on the default country, else on the first supported entry.
            setUpCountryAndLanguageManually(hashSupportedCountries, getDefaultCountry(hashSupportedCountries) ?: hashSupportedCountries.values.first(), languageRollout)
        }
        viewModel.trackEvent(AnalyticsEvent.AppInstall())
    } else {
        showErrorView("bad data for users current country and list of countries")
    }
}
