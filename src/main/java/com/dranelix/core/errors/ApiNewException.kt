package com.dranelix.core.errors

/**
 * A failed API call: the text to show, the kind of error, and any details the screen needs
 * (e.g. the id of the item concerned).
 */
class ApiNewException @JvmOverloads constructor(
    message: String?,
    val errorType: ApiError = ApiError.UNSPECIFIED,
    val extraParameters: Map<String, Any?>? = null
) : Exception(message)
