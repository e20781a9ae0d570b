package com.dranelix.domain.common

import com.dranelix.common.models.errors.ApiError

/**
 * The state of data a screen waits for: loading, loaded with its data, or failed with its error.
 */
data class Resource<out T>(val status: Status, val data: T?, val apiError: ApiError?) {

    enum class Status { SUCCESS, ERROR, LOADING }

    val isSuccess: Boolean get() = status == Status.SUCCESS

    val isError: Boolean get() = status == Status.ERROR

    /** The error as a list, as screens that show the first of several read it; null without one. */
    val errors: List<ApiError>? get() = apiError?.let { listOf(it) }

    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(apiError: ApiError?): Resource<T> = Resource(Status.ERROR, null, apiError)

        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
