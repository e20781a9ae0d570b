package com.obrario.sdk.core

/**
 * Emitter that tells an expired session apart from every other error.
 */
interface SessionErrorEmitter : ApiErrorEmitter {
    fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit)
}
