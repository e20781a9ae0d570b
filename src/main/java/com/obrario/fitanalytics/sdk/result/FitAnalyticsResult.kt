package com.obrario.fitanalytics.sdk.result

/** The outcome of a call to the fit service. */
sealed class FitAnalyticsResult<out T> {
    data class SuccessResult<T>(val value: T) : FitAnalyticsResult<T>()
    object UserProfileNotFound : FitAnalyticsResult<Nothing>()
    object NetworkErrorResult : FitAnalyticsResult<Nothing>()
    object GenericErrorResult : FitAnalyticsResult<Nothing>()
}
