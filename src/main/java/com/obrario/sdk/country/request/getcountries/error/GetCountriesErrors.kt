package com.obrario.sdk.country.request.getcountries.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.SessionExpiredError

/** The errors of a countries request: an expired session apart from every other error. */
interface GetCountriesErrors : ApiErrorEmitter {
    fun handle(onApiError: (ApiError) -> Unit, onSessionExpired: (SessionExpiredError) -> Unit)
}
