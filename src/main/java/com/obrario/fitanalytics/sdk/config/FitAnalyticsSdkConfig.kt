package com.obrario.fitanalytics.sdk.config

import com.obrario.fitanalytics.sdk.model.Gender
import java.util.Locale

/**
 * Set up of the fit assistant: debug logging, the app's keys, the service, the gender whose
 * profile is looked up and the locale the screens are shown in.
 */
class FitAnalyticsSdkConfig(
    val debuggable: Boolean,
    val primaryKey: String,
    val secondaryKey: String,
    val apiConfig: FitAnalyticsApiConfig,
    val gender: Gender,
    val getLocale: () -> Locale
) {
    val baseUrl: String
        get() = apiConfig.baseUrl
}
