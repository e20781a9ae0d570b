/*
 * Parses a raw error body with one shared Gson instance and pairs the result with an ApiError
 * built from status code and message.
 */
package com.obrario.gdpr.error

import com.google.gson.Gson
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiRawError

internal object InternalGdprErrorMapping {

    private val gson: Gson = Gson()


    private fun mapErrorBody(errorBody: String): InternalGdprError {
        return gson.fromJson(errorBody, InternalGdprError::class.java);
    }

    /**
     * Returns both forms so callers keep errorCode, errorDetails and preferencesSchema, which the
     * ApiError drops.
     */
    fun map(rawError: ApiRawError): Pair<InternalGdprError, ApiError> {
        val gdprError = mapErrorBody(rawError.errorBody);
        return Pair(gdprError, map(gdprError, rawError.statusCode))
    }

    private fun map(gdprError: InternalGdprError, statusCode: Int): ApiError {
        return ApiError(statusCode, gdprError.errorMessage);
    }

}
