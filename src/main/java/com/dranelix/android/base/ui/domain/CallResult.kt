package com.dranelix.android.base.ui.domain

import com.dranelix.core.errors.ApiNewException

/**
 * T is covariant, so ErrorResult, typed Nothing, is assignable to any CallResult<T>.
 */
sealed class CallResult<out T : Any> {
    data class SuccessResult<T : Any>(val value: T) : CallResult<T>()
    /**
     * The exception defaults to null, so an error can be reported without an API exception.
     */
    data class ErrorResult(val exception: ApiNewException? = null) : CallResult<Nothing>()

    /**
     * Method to convert from a [CallResult] to the [DataSourceResult]
     */
    fun toDataSourceResult(): DataSourceResult<T> {
        /**
         * The when is exhaustive over the sealed subclasses, so a new subclass must be mapped
         * here.
         */
        return when (this) {
            is SuccessResult -> DataSourceResult.SuccessResult(value)
            is ErrorResult -> DataSourceResult.ErrorResult(exception)
        }
    }

    /**
     * Method to convert from a [CallResult] to the [RepositoryResult]
     */
    fun toRepositoryResult(): RepositoryResult<@UnsafeVariance T> {
        return when (this) {
            is SuccessResult -> RepositoryResult.SuccessResult(value)
            is ErrorResult -> RepositoryResult.ErrorResult(exception)
        }
    }

    /**
     * Method to convert from a [CallResult] to the [UseCaseResult]
     */
    fun toUseCaseResult(): UseCaseResult<@UnsafeVariance T> {
        return when (this) {
            is SuccessResult -> UseCaseResult.SuccessResult(value)
            is ErrorResult -> UseCaseResult.ErrorResult(exception)
        }
    }
}
