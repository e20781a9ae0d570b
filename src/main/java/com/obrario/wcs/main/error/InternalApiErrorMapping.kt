package com.obrario.wcs.main.error

import com.google.gson.Gson
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiRawError

internal object InternalApiErrorMapping {

    private val gson = Gson()

    /**
     * Reads the first entry of the error body; the [ApiError] keeps the status code and that
     * entry's message. Throws when the body holds no error entry.
     */
    fun map(rawError: ApiRawError): Pair<InternalApiError, ApiError> {
        val internalApiError = gson.fromJson(rawError.errorBody, InternalApiErrors::class.java)?.errors?.firstOrNull()
            ?: throw IllegalArgumentException("No error entry in body: ${rawError.errorBody}")
        return internalApiError to ApiError(rawError.statusCode, internalApiError.errorMessage.orEmpty(), internalApiError.errorKey)
    }
}
