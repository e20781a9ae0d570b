/*
 * Maps an ApiError to an ApiNewException with the blacklisted-password message and code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterBlacklistedPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The error itself is unused; the result overwrites slot 0 of the caller's array, which
        // needs at least one element.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_blacklisted), 5)
    }
}
