/*
 * Turns the pair from the suspending executeCall into a CallResult by choosing between the body,
 * the SDK's error emitter and the caught exception's ApiError.
 */
@file:JvmName("RequestManagerKt")

package com.dranelix.core.network

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse

/**
 * A response can carry both a body and errors at the same time; in that case the body
 * takes precedence.
 */
inline fun <T, E : ApiErrorEmitter, R> Pair<ApiResponse<T, E>?, ApiError?>.isSuccessfulOrElse(
    bodyConsumer: (T) -> R,
    errorEmitterConsumer: (E) -> ApiError
): CallResult<R> {
    val response = first
    val body = response?.body()
    val apiErrorEmitter = response?.errors()
    val error = second

    // The cases are checked in order, so a successful response with a body wins over errors. The
    // throw covers, for example, an unsuccessful response with no error emitter when no exception
    // was caught.
    return when {
        response != null && response.isSuccessful && body != null ->
            CallResult.SuccessResult(bodyConsumer.invoke(body))

        apiErrorEmitter != null -> CallResult.ErrorResult(errorEmitterConsumer.invoke(apiErrorEmitter))

        error != null -> CallResult.ErrorResult(error)

        else -> throw ApiError(
            StringResource.fromText("Illegal usage of new executeCall"),
            ApiErrorType.UNSPECIFIED
        )
    }
}
