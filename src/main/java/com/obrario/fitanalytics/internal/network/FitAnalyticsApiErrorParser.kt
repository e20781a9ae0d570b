package com.obrario.fitanalytics.internal.network

import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser

/** The fit service's errors are kept as they come; callers only look at the status code. */
internal class FitAnalyticsApiErrorParser : ApiErrorParser {
    override fun parse(statusCode: Int, errorBody: String?): ApiRawError = ApiRawError(statusCode, errorBody.orEmpty())
}
