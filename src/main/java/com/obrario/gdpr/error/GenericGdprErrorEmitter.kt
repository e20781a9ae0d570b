/*
 * Adapts a raw error emitter to the generic interface by passing each handle call and its consumer
 * straight through.
 */
package com.obrario.gdpr.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter

class GenericGdprErrorEmitter(private val apiRawErrorEmitter: ApiRawErrorEmitter): GenericErrorEmitter {

    override fun handle(consumer: (ApiError) -> Unit) {
        apiRawErrorEmitter.handle(consumer)
    }

}
