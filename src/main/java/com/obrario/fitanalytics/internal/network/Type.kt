/*
 * Sealed set of network failure kinds: connection, HTTP status code or generic.
 */
package com.obrario.fitanalytics.internal.network

sealed class Type {
    object Connection : Type()
    data class HttpError(val errorCode: Int) : Type()
    object Generic : Type()
}
