package com.dranelix.core.errors

import com.dranelix.core.resources.StringResource

/**
 * A failed API call: the text to show the user and the kind of failure.
 */
class ApiError(
    val stringResource: StringResource,
    val apiErrorType: ApiErrorType
) : Exception(stringResource.toString())
