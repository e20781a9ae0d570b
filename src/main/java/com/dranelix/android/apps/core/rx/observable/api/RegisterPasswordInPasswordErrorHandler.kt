/*
 * Maps an ApiError to an ApiNewException with the password-in-password message and code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterPasswordInPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // Calling again overwrites slot 0 with an equivalent new exception; the argument is never
        // read.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_in_password), 5)
    }
}
