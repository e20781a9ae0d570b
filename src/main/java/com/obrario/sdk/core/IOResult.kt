package com.obrario.sdk.core

/** The result of a suspend client call: the body, or the commerce API error. */
sealed class IOResult<out T> {
    data class Success<T>(val data: T) : IOResult<T>()
    data class Error(val error: WcsError) : IOResult<Nothing>()
}
