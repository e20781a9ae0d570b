/*
 * Maps a consecutive-characters password rejection to an ApiNewException in slot 0 of the caller's
 * array. The code is REGISTER_INVALID_PASSWORD, shared with other password rules, and only the
 * localized string tells them apart.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException

class RegisterConsecutiveCharsErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The SDK error argument is ignored, so the output is the same for every call.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.login_error_password_consecutive_chars),
            ApiError.REGISTER_INVALID_PASSWORD
        )
    }
}
