package com.dranelix.domain.common

import com.dranelix.common.models.errors.ApiError

/**
 * What a use case gives back: its value, or the error it met (null when there are no details).
 */
sealed class UseCaseResult<out T> {
    data class SuccessResult<out T>(val value: T) : UseCaseResult<T>()

    data class ErrorResult(val apiError: ApiError? = null) : UseCaseResult<Nothing>()
}
