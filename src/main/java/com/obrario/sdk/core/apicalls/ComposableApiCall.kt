package com.obrario.sdk.core.apicalls

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.functions.Function

/**
 * A call that can be chained: map its body or its errors, or run a second call with the body of
 * the first. Nothing runs until [execute].
 */
abstract class ComposableApiCall<T, E : ApiErrorEmitter> : ApiCall<T, E> {

    fun <R> mapBody(mapper: Function<in T, out R>): ComposableApiCall<R, E> {
        val source = this
        return object : ComposableApiCall<R, E>() {
            override fun execute(): ApiResponse<R, E> = source.execute().mapBody { mapper.apply(it) }
            override fun copy(): ComposableApiCall<R, E> = source.copy().mapBody(mapper)
        }
    }

    fun <E2 : ApiErrorEmitter> mapError(mapper: Function<in E, out E2>): ComposableApiCall<T, E2> {
        val source = this
        return object : ComposableApiCall<T, E2>() {
            override fun execute(): ApiResponse<T, E2> = source.execute().mapError { mapper.apply(it) }
            override fun copy(): ComposableApiCall<T, E2> = source.copy().mapError(mapper)
        }
    }

    /**
     * Runs [next] with the body of this call; if this call fails, its error is the result and
     * [next] never runs.
     */
    fun <R> andThen(next: Function<in T, out ComposableApiCall<R, E>>): ComposableApiCall<R, E> {
        val source = this
        return object : ComposableApiCall<R, E>() {
            override fun execute(): ApiResponse<R, E> {
                val first = source.execute()
                val errors = first.errors()
                @Suppress("UNCHECKED_CAST")
                return if (errors != null) ApiResponse.error(first.code(), errors)
                else next.apply(first.body() as T).execute()
            }

            override fun copy(): ComposableApiCall<R, E> = source.copy().andThen(next)
        }
    }

    abstract override fun copy(): ComposableApiCall<T, E>
}
