/*
 * Repository outcome: a non-null success value or an optional exception; ErrorResult extends
 * RepositoryResult<Nothing>, so it fits any T.
 */
package com.dranelix.android.base.ui.domain

sealed class RepositoryResult<out T : Any> {
    data class SuccessResult<T : Any>(val value: T) : RepositoryResult<T>()
    data class ErrorResult<E : Exception>(val exception : E? = null) : RepositoryResult<Nothing>()
}
