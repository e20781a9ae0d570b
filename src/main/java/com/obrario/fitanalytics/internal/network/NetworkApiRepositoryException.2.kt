package com.obrario.fitanalytics.internal.network

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * SocketTimeoutException needs its own branch because it is not a SocketException subclass.
 */
fun Throwable.isConnectionException(): Boolean {
    return when (this) {
        is SocketException -> true
        is SocketTimeoutException -> true
        is UnknownHostException -> true
        else -> false
    }
}
