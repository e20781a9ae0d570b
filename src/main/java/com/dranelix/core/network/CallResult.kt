/*
 * Sealed outcome of a request: either a success value or an error whose ApiError may be null.
 */
package com.dranelix.core.network

import com.dranelix.common.models.errors.ApiError

sealed class CallResult<out T> {
    data class SuccessResult<T>(val value: T) : CallResult<T>()

    data class ErrorResult(
        val apiError: ApiError? = null
    ) : CallResult<Nothing>()
}
