/*
 * Runs an SDK call through the coroutine form of RequestManager.executeCall. If the caller's
 * handler reads the response errors as an expired session, it executes the same call once more and
 * returns that second result without checking it again.
 */
@file:JvmName("ApiResponseExtensions")

package com.dranelix.data.network.error

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorSpecificType
import com.dranelix.data.network.RequestManager
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse
import kotlinx.coroutines.Dispatchers
import unnamed.SelectedSku
import kotlin.coroutines.CoroutineContext

/**
 * Executes the call and repeats it once when the response is not successful
 * and [sessionExpiredHandler] returns true for its errors
 */
suspend fun <T, E : ApiErrorEmitter> executeCallAndRetryIfSessionExpired(
    call: ApiCall<T, E>,
    errorSpecificType: ApiErrorSpecificType,
    context: CoroutineContext = Dispatchers.IO,
    sessionExpiredHandler: (E) -> Boolean,
    errorListener: ((Throwable) -> Unit)? = null,
): SelectedSku<ApiResponse<T, E>, ApiError> =
    RequestManager.executeCall(call, errorSpecificType, context, errorListener)
        .let { selectedSku ->
            val response = selectedSku.data
            val errors = response?.errors()
            // A thrown call leaves data null, so errors is null and no retry happens; the handler
            // only sees errors of a response that came back unsuccessful.
            if (response?.isSuccessful() != true && errors?.let(sessionExpiredHandler) == true)
                RequestManager.executeCall(call, errorSpecificType, context, errorListener)
            else
                selectedSku
        }
