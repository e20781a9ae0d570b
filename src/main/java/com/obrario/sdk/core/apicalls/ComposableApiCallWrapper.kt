package com.obrario.sdk.core.apicalls

import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse

/**
 * A [ComposableApiCall] that runs the call it wraps (the form the older CMS client returns).
 */
class ComposableApiCallWrapper<T, E : ApiErrorEmitter>(private val call: ComposableApiCall<T, E>) : ComposableApiCall<T, E>() {
    override fun execute(): ApiResponse<T, E> = call.execute()

    override fun copy(): ComposableApiCall<T, E> = ComposableApiCallWrapper(call.copy())
}
