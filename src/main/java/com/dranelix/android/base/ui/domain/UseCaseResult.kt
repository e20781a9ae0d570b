/*
 * Like RepositoryResult, but T may be nullable, so a success can carry null.
 */
package com.dranelix.android.base.ui.domain

sealed class UseCaseResult<out T> {
    data class SuccessResult<T>(val value: T) : UseCaseResult<T>()
    data class ErrorResult<E : Exception>(val exception : E? = null) : UseCaseResult<Nothing>()
}
