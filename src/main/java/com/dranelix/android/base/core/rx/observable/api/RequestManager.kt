package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException

object RequestManager {

    /**
     * Runs the call on the calling thread. A failure to reach the server is thrown as an
     * [ApiNewException] (UNSPECIFIED).
     */
    @JvmStatic
    fun <T, E : ApiErrorEmitter> executeCall(request: ApiCall<T, E>): ApiResponse<T, E> =
        try {
            request.execute()
        } catch (e: IOException) {
            throw ApiNewException(e.message, ApiError.UNSPECIFIED)
        }

    /**
     * Runs the call on the calling thread. A failure to reach the server becomes an
     * [ApiNewException] (UNSPECIFIED) handed to [errorHandler]; the call then answers null.
     */
    @JvmStatic
    fun <T, E : ApiErrorEmitter> executeCall(
        request: ApiCall<T, E>,
        errorHandler: (ApiNewException) -> Unit
    ): ApiResponse<T, E>? =
        try {
            request.execute()
        } catch (e: IOException) {
            errorHandler(ApiNewException(e.message, ApiError.UNSPECIFIED))
            null
        }

    /**
     * Runs the call on [scheduler]: the response, or (when the call throws) an UNSPECIFIED
     * exception carrying [errorMessage].
     */
    suspend fun <T, E : ApiErrorEmitter> executeCall(
        request: ApiCall<T, E>,
        errorMessage: String,
        scheduler: CoroutineDispatcher
    ): Pair<ApiResponse<T, E>?, ApiNewException?> =
        withContext(scheduler) {
            try {
                request.execute() to null
            } catch (e: Exception) {
                null to ApiNewException(errorMessage, ApiError.UNSPECIFIED)
            }
        }
}

/**
 * Runs this call on the calling thread, as [RequestManager.executeCall] with a handler: a failure to
 * reach the server goes to [failure] and the call answers null.
 */
fun <T, E : ApiErrorEmitter> ApiCall<T, E>.executeCall(failure: (ApiNewException) -> Unit): ApiResponse<T, E>? =
    RequestManager.executeCall(this, failure)
