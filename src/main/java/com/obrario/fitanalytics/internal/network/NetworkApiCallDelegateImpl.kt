/*
 * Runs deferred API calls inside a coroutine and maps every failure to a
 * NetworkApiRepositoryException with a typed cause.
 */
package com.obrario.fitanalytics.internal.network

import com.google.gson.JsonParseException
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import retrofit2.HttpException

internal class NetworkApiCallDelegateImpl {

    /**
     * Maps a thrown error to a Type. Connection errors are checked first; a JSON parse failure is
     * Generic, and a Retrofit HttpException keeps its status code, such as 404.
     */
    internal fun getErrorType(e: Throwable): Type {
        return when {
            e.isConnectionException() -> Type.Connection
            e is JsonParseException -> Type.Generic
            e is HttpException -> Type.HttpError(e.code())
            else -> Type.Generic
        }
    }

    // Runs the callback-based call on the IO dispatcher and turns its outcome into a suspend result.
    suspend fun <T, E : ApiRawErrorEmitter> executeApiCall(
        call: ComposableApiCall<T, E>
    ): T = withContext(Dispatchers.IO) { suspendCancellableCoroutine  { continuation ->
        try {
            // execute() runs synchronously on the IO thread, and exactly one of the two callbacks
            // resumes the continuation.
            call.execute().isSuccessfulOrElse(
                onSuccess = { result -> continuation.resume(result) },
                onError = { apiErrorEmitter ->
                    apiErrorEmitter.handleRaw { apiError ->
                        continuation.resumeWithException(NetworkApiRepositoryException(Type.HttpError(apiError.statusCode)))
                    }
                }
            )
        } catch (e: Throwable) {
            // Anything thrown while executing is classified by getErrorType instead of escaping
            // raw.
            continuation.resumeWithException(NetworkApiRepositoryException(getErrorType(e)))
        }
    } }
}
