/*
 * Maps a password-with-whitespace rejection to an ApiNewException in slot 0 of the caller's array.
 * It shares the REGISTER_INVALID_PASSWORD code with other password rules, and the string names the
 * specific problem.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException

class RegisterPasswordWhitespaceErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The SDK error passed in is unused, and any earlier value in slot 0 is overwritten.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.login_error_password_contains_whitespace),
            ApiError.REGISTER_INVALID_PASSWORD
        )
    }
}
