/*
 * Maps an ApiError to an ApiNewException with the password-contains-username message and code 22.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsPasswordContainsUsernameErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // Same message as the registration case, but code 22 rather than 5.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_contains_username), 22)
    }
}
