/*
 * Maps an ApiError to an ApiNewException with the password-whitespace message and code 24.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsPasswordWhitespaceErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // Overwrites whatever slot 0 of the caller's array held; the error argument is unused.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_contains_whitespace), 24)
    }
}
