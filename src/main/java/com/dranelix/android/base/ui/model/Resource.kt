package com.dranelix.android.base.ui.model

import com.dranelix.core.errors.ApiNewException

/**
 * Data being loaded, with its state: LOADING, then SUCCESS with the data or ERROR with the
 * failure.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: ApiNewException?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {

        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * Because T is declared out, Resource<Nothing> can be assigned to any Resource<T>.
         */
        fun successWithoutPayload(): Resource<Nothing> = Resource(Status.SUCCESS, null, null)

        fun <T> error(error: ApiNewException?): Resource<T> = Resource(Status.ERROR, null, error)

        /**
         * An error that carries data but no exception.
         */
        fun <T> errorWithPayload(data: T): Resource<T> = Resource(Status.ERROR, data, null)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
