package com.obrario.sdk.core.apicalls

import com.obrario.sdk.core.ApiResponse

/**
 * A call answered locally with [body], without going to the server.
 */
class FakeComposableApiCall<T>(private val body: T) : ComposableApiCall<T, ApiRawErrorEmitter>() {
    override fun execute(): ApiResponse<T, ApiRawErrorEmitter> = ApiResponse.success(200, body)

    override fun copy(): ComposableApiCall<T, ApiRawErrorEmitter> = FakeComposableApiCall(body)
}
