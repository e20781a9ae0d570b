package com.dranelix.common.models.errors

import com.dranelix.core.resources.StringResource
import java.util.HashMap

/**
 * A failed API call as the app carries and throws it: its kind, the area's specific error and
 * what the SDK told (status, message, key). The older form gives the text to show directly (and
 * any details the screen needs); otherwise the text is the SDK's message, if any.
 */
class ApiError(
    errorType: ApiErrorType,
    val errorSpecificType: ApiErrorSpecificType?,
    val isBusiness: Boolean = false,
    val sdkTags: HashMap<String, Any>? = null,
    val statusCode: Int? = null,
    val errorMessage: String? = null,
    val errorKey: String? = null,
) : Exception(errorMessage) {

    val apiErrorType: ApiErrorType = errorType

    var stringResource: StringResource = errorMessage?.let { StringResource.fromText(it) } ?: StringResource.EMPTY
        private set

    var extraParameters: Map<String, Any?>? = null
        private set

    @JvmOverloads
    constructor(
        stringResource: StringResource,
        apiErrorType: ApiErrorType,
        extraParameters: Map<String, Any?>? = null
    ) : this(apiErrorType, null) {
        this.stringResource = stringResource
        this.extraParameters = extraParameters
    }
}
