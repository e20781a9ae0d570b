/*
 * Maps an ApiError to an ApiNewException with the password-contains-username message and code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterPasswordContainsUsernameErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The result is handed back only through slot 0 of the array given to the constructor.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_contains_username), 5)
    }
}
