/*
 * Maps an ApiError to an ApiNewException with the blacklisted-password message and code 23.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsBlacklistedPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // Shares its message with the registration handler but stores 23 instead of 5.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_blacklisted), 23)
    }
}
