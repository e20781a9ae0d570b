package com.dranelix.core.errors

import com.obrario.sdk.core.ApiError

/**
 * A failed call of the commerce API: the text to show, the API's kind of error, and any details
 * the screen needs (e.g. the id of the item concerned).
 */
class ApiNewException @JvmOverloads constructor(
    message: String?,
    val errorType: ApiError = ApiError.UNSPECIFIED,
    val extraParameters: Map<String, Any?>? = null
) : Exception(message)
