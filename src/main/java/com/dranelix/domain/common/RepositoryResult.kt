package com.dranelix.domain.common

import com.dranelix.common.models.errors.ApiError

/**
 * What a repository gives back: its value, or the error it met (null when there are no details).
 */
sealed class RepositoryResult<out T> {
    data class SuccessResult<out T>(val value: T) : RepositoryResult<T>()

    data class ErrorResult(val apiError: ApiError? = null) : RepositoryResult<Nothing>()
}
