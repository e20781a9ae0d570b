package com.obrario.sdk.core

/**
 * A request to the back end. [execute] runs it on the calling thread; [copy] gives a new call
 * with the same parameters that can be executed again.
 */
interface ApiCall<T, E : ApiErrorEmitter> {
    fun execute(): ApiResponse<T, E>

    fun copy(): ApiCall<T, E>
}
