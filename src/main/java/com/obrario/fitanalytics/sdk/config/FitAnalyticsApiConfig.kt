package com.obrario.fitanalytics.sdk.config

/**
 * Where the fit service is and how the app signs its tokens: the HMAC secret, the key id and
 * the issuer; tokens are meant for the service at [baseUrl].
 */
data class FitAnalyticsApiConfig(
    val baseUrl: String,
    val secret: String,
    val keyId: String,
    val issuer: String
) {
    val audience: String
        get() = baseUrl
}
