package com.obrario.sdk.core.apicalls

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.GenericErrorEmitter

/**
 * Emitter of an error as it came from the server. [handleRaw] gives the undecoded body so that a
 * request's own emitter can map the error key; [handle] gives it as an [ApiError].
 */
open class ApiRawErrorEmitter(val rawError: ApiRawError) : GenericErrorEmitter {

    fun handleRaw(consumer: (ApiRawError) -> Unit) {
        consumer(rawError)
    }

    override fun handle(consumer: (ApiError) -> Unit) {
        consumer(ApiError(rawError.statusCode, rawError.errorBody))
    }
}
