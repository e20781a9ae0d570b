package com.obrario.wcs.main.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter

/**
 * Sends a commerce API error to the listener of its error key, else to the listener of its HTTP
 * status; an error neither names reaches no listener.
 */
internal fun ApiRawErrorEmitter.route(byKey: Map<String, (ApiError) -> Unit>, byStatus: Map<Int, (ApiError) -> Unit>) {
    val (key, error) = try {
        InternalApiErrorMapping.map(rawError).let { it.first.errorKey to it.second }
    } catch (e: Exception) {
        null to ApiError(rawError.statusCode, "")
    }
    (byKey[key] ?: byStatus[error.statusCode])?.invoke(error)
}

/** The API error a raw error carries; its HTTP status alone when its body maps to none. */
internal fun ApiRawErrorEmitter.apiError(): ApiError = try {
    InternalApiErrorMapping.map(rawError).second
} catch (e: Exception) {
    ApiError(rawError.statusCode, "")
}
