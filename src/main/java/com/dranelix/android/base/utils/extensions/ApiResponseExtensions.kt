@file:JvmName("ApiResponseExtensions")

package com.dranelix.android.base.utils.extensions

import com.dranelix.core.network.RequestManager
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse

/**
 * Executes the call (blocking) and runs a copy of it once more when the response failed and
 * [sessionExpiredHandler] answers true for its errors. Null when a call threw an IO or JSON error.
 */
fun <T, E : ApiErrorEmitter> ApiCall<T, E>.executeAndRetryIfSessionExpired(
    sessionExpiredHandler: (E) -> Boolean
): ApiResponse<T, E>? {
    val response = RequestManager.executeCall(this)
    val errors = response?.errors()
    return if (response?.isSuccessful != true && errors != null && sessionExpiredHandler(errors))
        RequestManager.executeCall(copy())
    else
        response
}
