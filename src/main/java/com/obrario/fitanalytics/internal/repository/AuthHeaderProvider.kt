package com.obrario.fitanalytics.internal.repository

import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser

interface AuthHeaderProvider {
    /** The value of the Authorization header for [user]'s requests. */
    fun getAuthorisationHeader(user: FitAnalyticsUser): String
}
