package com.dranelix.android.base.ui.model

import com.dranelix.core.errors.ApiNewException

/**
 * Data being loaded, with its state ([Status]: SUCCESS 0, LOADING 1, ERROR 2): LOADING (with
 * any data already at hand), then SUCCESS with the data or ERROR with the failures.
 */
data class Resource<out T>(val status: Int, val data: T?, val errors: List<ApiNewException>?) {

    /** The first failure, if any. */
    val error: ApiNewException? get() = errors?.firstOrNull()

    val isError: Boolean get() = status == Status.ERROR

    object Status {
        const val SUCCESS = 0
        const val LOADING = 1
        const val ERROR = 2
    }

    companion object {

        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * Because T is declared out, Resource<Nothing> can be assigned to any Resource<T>.
         */
        fun successWithoutPayload(): Resource<Nothing> = Resource(Status.SUCCESS, null, null)

        fun <T> error(error: ApiNewException?): Resource<T> = Resource(Status.ERROR, null, error?.let { listOf(it) })

        fun <T> errors(errors: List<ApiNewException>): Resource<T> = Resource(Status.ERROR, null, errors)

        /**
         * An error that carries data but no exception.
         */
        fun <T> errorWithPayload(data: T): Resource<T> = Resource(Status.ERROR, data, null)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}

/** The states under the package's own name, as some screens name them. */
typealias Status = Resource.Status
