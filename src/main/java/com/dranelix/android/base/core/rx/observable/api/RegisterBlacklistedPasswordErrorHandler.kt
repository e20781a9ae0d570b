/*
 * Maps a blacklisted-password rejection to an ApiNewException and writes it into slot 0 of the
 * caller's array. It shares REGISTER_INVALID_PASSWORD with the other password rules, so only the
 * message identifies which rule failed.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException

class RegisterBlacklistedPasswordErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The array must have at least one element, or this assignment throws.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.login_error_password_blacklisted),
            ApiError.REGISTER_INVALID_PASSWORD
        )
    }
}
