/*
 * Handles an SDK ApiError about consecutive characters by writing a matching ApiNewException into
 * the array it was built with, where the array's creator can read it.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsConsecutiveCharsErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    override fun invoke(it: ApiError) {
        // Replaces whatever slot 0 held before.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_password_consecutive_chars),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_INVALID_MAX_CONSECUTIVE_CHAR)
    }
}
