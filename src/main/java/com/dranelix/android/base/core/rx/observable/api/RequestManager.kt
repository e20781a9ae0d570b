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
     * Runs the call on the calling thread. A failure to reach the server becomes an
     * [ApiNewException] (UNSPECIFIED): handed to [errorHandler] when given (the call then
     * answers null), thrown otherwise.
     */
    @JvmStatic
    @JvmOverloads
    fun <T, E : ApiErrorEmitter> executeCall(
        call: ApiCall<T, E>,
        errorHandler: ((ApiNewException) -> Unit)? = null
    ): ApiResponse<T, E>? =
        try {
            call.execute()
        } catch (e: IOException) {
            val exception = ApiNewException(e.message, ApiError.UNSPECIFIED)
            if (errorHandler == null) throw exception
            errorHandler(exception)
            null
        }

    /**
     * Runs the call on [scheduler]: the response, or (when the call throws) an UNSPECIFIED
     * exception carrying [errorMessage].
     */
    suspend fun <T, E : ApiErrorEmitter> executeCall(
        call: ApiCall<T, E>,
        errorMessage: String,
        scheduler: CoroutineDispatcher
    ): Pair<ApiResponse<T, E>?, ApiNewException?> =
        withContext(scheduler) {
            try {
                call.execute() to null
            } catch (e: Exception) {
                null to ApiNewException(errorMessage, ApiError.UNSPECIFIED)
            }
        }
}
