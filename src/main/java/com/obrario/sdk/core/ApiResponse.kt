package com.obrario.sdk.core

/**
 * The outcome of an [ApiCall]: the HTTP code and either the body or the error emitter.
 */
class ApiResponse<T, E : ApiErrorEmitter> private constructor(
    private val code: Int,
    private val body: T?,
    private val errors: E?
) {

    fun code(): Int = code

    fun body(): T? = body

    fun errors(): E? = errors

    /** Whether the call succeeded; callers read it as a property or call it. */
    @get:JvmName("isSuccessful")
    val isSuccessful: Boolean
        get() = errors == null

    @JvmName("isSuccessfulCall")
    fun isSuccessful(): Boolean = isSuccessful

    /**
     * Calls [onSuccess] with the body when the call succeeded, [onError] with the errors otherwise.
     */
    fun isSuccessfulOrElse(onSuccess: (T) -> Unit, onError: (E) -> Unit) {
        val errors = errors
        if (errors == null) {
            @Suppress("UNCHECKED_CAST")
            onSuccess(body as T)
        } else {
            onError(errors)
        }
    }

    fun <R> mapBody(mapper: (T) -> R): ApiResponse<R, E> =
        @Suppress("UNCHECKED_CAST")
        if (errors == null) success(code, mapper(body as T)) else error(code, errors)

    fun <E2 : ApiErrorEmitter> mapError(mapper: (E) -> E2): ApiResponse<T, E2> =
        if (errors == null) ApiResponse(code, body, null) else error(code, mapper(errors))

    override fun toString(): String = "ApiResponse(code=$code, body=$body, errors=$errors)"

    companion object {
        @JvmStatic
        fun <T, E : ApiErrorEmitter> success(code: Int, body: T): ApiResponse<T, E> = ApiResponse(code, body, null)

        @JvmStatic
        fun <T, E : ApiErrorEmitter> error(code: Int, errors: E): ApiResponse<T, E> = ApiResponse(code, null, errors)
    }
}
