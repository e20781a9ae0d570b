package com.obrario.sdk.core

/**
 * An error response as received: status code and the undecoded body.
 */
data class ApiRawError(val statusCode: Int, val errorBody: String)
