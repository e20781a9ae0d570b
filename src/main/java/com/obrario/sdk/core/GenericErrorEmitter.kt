package com.obrario.sdk.core

/**
 * Emitter with a single handler that receives every error.
 */
interface GenericErrorEmitter : ApiErrorEmitter {
    fun handle(consumer: (ApiError) -> Unit)
}
