/*
 * Configures and starts the fit analytics SDK in one call. isNonProd picks the QA or production
 * API settings and primary key from string resources. The result goes to FitAnalyticsFactory.init
 * together with isDebug, the QA secondary key, a fixed gender and the locale supplier.
 */
package com.dranelix.android.base.modularisation.fitanalytics

import android.app.Application
import com.dranelix.android.base.R
import com.obrario.fitanalytics.sdk.config.FitAnalyticsApiConfig
import com.obrario.fitanalytics.sdk.config.FitAnalyticsSdkConfig
import com.obrario.fitanalytics.sdk.factory.FitAnalyticsFactory
import com.obrario.fitanalytics.sdk.model.Gender
import java.util.Locale

/** Starts the fit analytics SDK on the production service, or on the QA one when [isNonProd] is set. */
object FitAnalyticsInitialiser {

    /**
     * isDebug and isNonProd are independent of each other; locale is passed on unevaluated, as a
     * function.
     */
    fun initialiseFitAnalytics(application: Application, locale: () -> Locale, isDebug: Boolean, isNonProd: Boolean) {
        // Inside run, getString resolves against the application's resources.
        application.resources.run {
            val apiConfig = if (isNonProd) {
                // The arguments go in order: API URL, token, partner ID, brand ID.
                FitAnalyticsApiConfig(
                    getString(R.string.fitAnalyticsApiUrlQA),
                    getString(R.string.fitAnalyticsApiTokenQA),
                    getString(R.string.fitAnalyticsPartnerIdQA),
                    getString(R.string.fitAnalyticsBrandIdQA)
                )
            } else {
                FitAnalyticsApiConfig(
                    getString(R.string.fitAnalyticsApiUrlProduction),
                    getString(R.string.fitAnalyticsApiTokenProduction),
                    getString(R.string.fitAnalyticsPartnerIdProduction),
                    getString(R.string.fitAnalyticsBrandIdProduction)
                )
            }
            val primaryKey = getString(if (isNonProd) R.string.fitAnalyticsPrimaryKeyQa else R.string.fitAnalyticsPrimaryKeyProduction)
            // Both services take the QA secondary key.
            val secondaryKey = getString(R.string.fitAnalyticsSecondaryKeyQa)
            // Gender is always WOMAN here, whatever the other arguments.
            FitAnalyticsFactory.init(application, FitAnalyticsSdkConfig(isDebug, primaryKey, secondaryKey, apiConfig, Gender.WOMAN, locale))
        }
    }
}
