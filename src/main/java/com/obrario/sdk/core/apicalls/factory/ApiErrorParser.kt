package com.obrario.sdk.core.apicalls.factory

import com.obrario.sdk.core.ApiRawError

/**
 * Turns an unsuccessful HTTP answer into the [ApiRawError] given to the request's error emitter.
 */
fun interface ApiErrorParser {
    fun parse(statusCode: Int, errorBody: String?): ApiRawError
}
