/*
 * Wraps an operation's outcome as an Int status (success, loading or error) with optional data and
 * an optional ApiNewException, usually built through the companion factories.
 */
package com.dranelix.android.apps.ui.model

import com.dranelix.core.errors.ApiNewException

/**
 * A generic class that contains data and status about loading this data.
 */
data class Resource<out T>(@Resource.Companion.Status val status: Int, val data: T?, val error: ApiNewException?) {

    companion object {

        const val SUCCESS = 0
        const val LOADING = 1
        const val ERROR = 2

        fun <T> success(data: T): Resource<T> {
            return Resource(SUCCESS, data, null)
        }

        /**
         * Returns Resource<Nothing>, which can stand in for any Resource<T> because T is declared
         * out.
         */
        fun successWithoutPayload(): Resource<Nothing> {
            return Resource(SUCCESS, null, null)
        }

        fun <T> error(error: ApiNewException?): Resource<T> {
            return Resource(ERROR, null, error)
        }

        /**
         * Builds an error that carries data but no exception, so code handling ERROR cannot assume
         * error is set.
         */
        fun <T> errorWithPayload(data: T): Resource<T> {
            return Resource(ERROR, data, null)
        }

        fun <T> loading(): Resource<T> {
            return Resource(LOADING, null, null)
        }

        /**
         * Has SOURCE retention, so it is gone after compilation and checks nothing at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Status
    }
}
