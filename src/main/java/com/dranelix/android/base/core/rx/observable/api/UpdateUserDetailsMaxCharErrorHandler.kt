/*
 * Converts an SDK ApiError for an overlong password into an ApiNewException with a resource
 * message and the DETAILS_PASSWORD_INVALID_MAX_CHAR code.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

/**
 * Two ApiError types meet here: the SDK one is the parameter, and the core one is written fully
 * qualified.
 */
internal class UpdateUserDetailsMaxCharErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.account_details_update_error_max_char),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_INVALID_MAX_CHAR)
    }
}
