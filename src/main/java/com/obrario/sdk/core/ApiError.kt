package com.obrario.sdk.core

/**
 * An error reported by the back end: the HTTP status code and the message it sent.
 */
open class ApiError(val statusCode: Int, val errorMessage: String) {

    override fun toString(): String = "ApiError(statusCode=$statusCode, errorMessage=$errorMessage)"

    companion object {
        /** Given to handlers when an error body could not be read. */
        val EMPTY_ERROR: ApiError = ApiError(0, "")
    }
}
