/*
 * Maps a repeated-characters password rejection to an ApiNewException in slot 0 of the caller's
 * array. The code is the shared REGISTER_INVALID_PASSWORD, and only the message identifies the
 * repeated-characters rule.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException

class RegisterRepeatedCharsErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // Each call replaces whatever exception slot 0 held before.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.login_error_password_repeated_chars),
            ApiError.REGISTER_INVALID_PASSWORD
        )
    }
}
