package com.dranelix.core.errors

/**
 * A failed API call: the text to show, the kind of error, and any details the screen needs
 * (e.g. the id of the item concerned). Older callers give a numeric error code instead of the kind.
 */
class ApiNewException @JvmOverloads constructor(
    message: String?,
    val errorType: ApiError = ApiError.UNSPECIFIED,
    val extraParameters: Map<String, Any?>? = null
) : Exception(message) {

    var errorCode: Int? = null
        private set

    @JvmOverloads
    constructor(message: String?, errorCode: Int, extraParameters: Map<String, Any?>? = null) :
        this(message, ApiError.UNSPECIFIED, extraParameters) {
        this.errorCode = errorCode
    }
}
