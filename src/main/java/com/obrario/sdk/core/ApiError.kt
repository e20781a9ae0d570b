package com.obrario.sdk.core

/**
 * An error reported by the back end: the HTTP status code, the message it sent and, where the API
 * names its errors, the error's key.
 */
open class ApiError @JvmOverloads constructor(val statusCode: Int, val errorMessage: String, val errorKey: String? = null) {

    override fun toString(): String = "ApiError(statusCode=$statusCode, errorMessage=$errorMessage, errorKey=$errorKey)"

    companion object {
        /** Given to handlers when an error body could not be read. */
        val EMPTY_ERROR: ApiError = ApiError(0, "")
    }
}
