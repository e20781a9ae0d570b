package com.dranelix.android.base.ui.account.domain

import com.dranelix.android.base.ui.domain.CallResult
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse

/**
 * The outcome of a call RequestManager made: the body when the server accepted the call, else
 * the exception the call raised (none when the server refused it).
 */
fun <T : Any, E : ApiErrorEmitter> Pair<ApiResponse<T, E>?, ApiNewException?>.toBaseCallResult(): CallResult<T> {
    val (response, exception) = this
    val body = response?.body()
    return if (response?.isSuccessful == true && body != null) CallResult.SuccessResult(body) else CallResult.ErrorResult(exception)
}
