package com.obrario.configuration.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter

/** Gives every configuration service error to one handler, with the status code and body. */
class GenericErrorEmitterImpl(private val apiRawErrorEmitter: ApiRawErrorEmitter) : GenericErrorEmitter {
    override fun handle(consumer: (ApiError) -> Unit) {
        apiRawErrorEmitter.handle(consumer)
    }
}
