package com.obrario.wcs.main.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter

/**
 * Gives every commerce API error to one handler, with the message of its first error entry
 * (an empty error when the body can't be read).
 */
class GenericApiErrorEmitter(private val apiRawErrorEmitter: ApiRawErrorEmitter) : GenericErrorEmitter {

    override fun handle(consumer: (ApiError) -> Unit) {
        apiRawErrorEmitter.handleRaw { rawError ->
            val apiError = runCatching { InternalApiErrorMapping.map(rawError).second }
                .getOrElse { ApiError(rawError.statusCode, "") }
            consumer(apiError)
        }
    }
}
