/*
 * Defines the exception the network layer raises, with helpers that test for HTTP 500 and 401,
 * plus a check that tells socket and DNS failures apart from other errors.
 */
package com.obrario.fitanalytics.internal.network

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class NetworkApiRepositoryException (val type: Type) : Exception() {
    val isInternalServerError: Boolean
        get() {
            // False for any non-HTTP type, as the safe cast then yields null.
            return (type as? Type.HttpError)?.errorCode == 500
        }

    val isUnauthorisedError: Boolean
        get() {
            return (type as? Type.HttpError)?.errorCode == 401
        }
}

/**
 * True only for SocketException, SocketTimeoutException and UnknownHostException; every other
 * throwable counts as non-connection.
 */
fun Throwable.isConnectionException(): Boolean {
    return when (this) {
        is SocketException -> true
        is SocketTimeoutException -> true
        is UnknownHostException -> true
        else -> false
    }
}
