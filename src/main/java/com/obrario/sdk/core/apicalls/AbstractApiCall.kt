package com.obrario.sdk.core.apicalls

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse

/**
 * Base of the request builders: [build] turns the parameters set so far into the call to run.
 */
abstract class AbstractApiCall<T, E : ApiErrorEmitter> : ApiCall<T, E> {

    protected abstract fun build(): ApiCall<T, E>

    override fun execute(): ApiResponse<T, E> = build().execute()
}
