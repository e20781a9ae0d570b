/*
 * Converts SDK errors, or a bare error type, into the app's ApiError, copying the SDK status code,
 * message and key when an SDK error is given.
 */
package com.dranelix.data.network.error

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorSpecificType
import com.dranelix.common.models.errors.ApiErrorType
import java.util.HashMap

fun com.obrario.sdk.core.ApiError.mapToAppError(
    specificError: ApiErrorSpecificType,
    errorType: ApiErrorType = ApiErrorType.UNSPECIFIED,
    errorSdkTag: HashMap<String, Any>? = null,
    isBusiness: Boolean = false,
) = ApiError(
    errorType,
    specificError,
    isBusiness,
    errorSdkTag,
    statusCode,
    errorMessage,
    errorKey,
)

/**
 * Same mapping as mapToAppError, with the business flag fixed to true as the fourth positional
 * argument.
 */
fun com.obrario.sdk.core.ApiError.mapToTrackableError(
    specificError: ApiErrorSpecificType,
    errorType: ApiErrorType = ApiErrorType.UNSPECIFIED,
    errorSdkTag: HashMap<String, Any>? = null,
) = this.mapToAppError(
    specificError,
    errorType,
    errorSdkTag,
    true,
)

/**
 * Builds an ApiError with no SDK error behind it, passing only the error type, specific type and
 * tags.
 */
fun mapToDefaultError(specificType: ApiErrorSpecificType, errorType: ApiErrorType = ApiErrorType.UNSPECIFIED, errorSdkTag: HashMap<String, Any>? = null) = com.dranelix.common.models.errors.ApiError(
    errorType,
    specificType,
    sdkTags = errorSdkTag,
)
