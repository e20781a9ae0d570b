/*
 * Initialises the fit analytics SDK from string resources, choosing a production or QA resource
 * set by a flag. Each branch reads two keys, an API URL, a token, a partner id and a brand id. It
 * wraps the last four in an API config and passes everything to the SDK. The SDK also receives the
 * debug flag, a fixed woman gender and the locale supplier.
 */
package com.dranelix.android.apps.modularisation.fitanalytics

import android.app.Application

import com.obrario.fitanalytics.sdk.config.FitAnalyticsApiConfig
import com.obrario.fitanalytics.sdk.config.FitAnalyticsSdkConfig
import com.obrario.fitanalytics.sdk.factory.FitAnalyticsFactory
import com.obrario.fitanalytics.sdk.model.Gender

import java.util.Locale

object FitAnalyticsInitialiser {

    /**
     * If a referenced string resource is missing, getString throws Resources.NotFoundException
     * before init is reached.
     */
    fun initialiseFitAnalytics(application: Application, getLocale: () -> Locale, isDebug: Boolean, isProduction: Boolean) {
        application.resources.run {
            // Only isProduction picks the branch, and false selects the QA resources whatever
            // isDebug is.
            when {
                isProduction -> {
                    val key = getString(R.string.fitAnalyticsPrimaryKeyProduction)
                    val key2 = getString(R.string.fitAnalyticsSecondaryKeyQa)
                    val fitAnalyticsApiUrl = getString(R.string.fitAnalyticsApiUrlProduction)
                    val fitAnalyticsApiToken = getString(R.string.fitAnalyticsApiTokenProduction)
                    val fitAnalyticsPartnerId = getString(R.string.fitAnalyticsPartnerIdProduction)
                    val fitAnalyticsBrandId = getString(R.string.fitAnalyticsBrandIdProduction)
                    val fitAnalyticsApiConfiguration = FitAnalyticsApiConfig(fitAnalyticsApiUrl, fitAnalyticsApiToken, fitAnalyticsPartnerId, fitAnalyticsBrandId)
                    // getLocale is passed as a function and is not invoked here, so the SDK can
                    // read the locale when it needs it.
                    FitAnalyticsFactory.init(application, FitAnalyticsSdkConfig(isDebug, key, key2, fitAnalyticsApiConfiguration, Gender.WOMAN, getLocale))
                }
                else -> {
                    val key = getString(R.string.fitAnalyticsPrimaryKeyQa)
                    val key2 = getString(R.string.fitAnalyticsSecondaryKeyQa)
                    val fitAnalyticsApiUrl = getString(R.string.fitAnalyticsApiUrlQA)
                    val fitAnalyticsApiToken = getString(R.string.fitAnalyticsApiTokenQA)
                    val fitAnalyticsPartnerId = getString(R.string.fitAnalyticsPartnerIdQA)
                    val fitAnalyticsBrandId = getString(R.string.fitAnalyticsBrandIdQA)
                    val fitAnalyticsApiConfiguration = FitAnalyticsApiConfig(fitAnalyticsApiUrl, fitAnalyticsApiToken, fitAnalyticsPartnerId, fitAnalyticsBrandId)
                    FitAnalyticsFactory.init(application, FitAnalyticsSdkConfig(isDebug, key, key2, fitAnalyticsApiConfiguration, Gender.WOMAN, getLocale))
                }
            }
        }
    }
}
