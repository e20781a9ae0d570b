/*
 * Maps an ApiError to an ApiNewException with the password-in-password message and code 25.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsPasswordInPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The message is resolved through the application instance on each invocation.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_in_password), 25)
    }
}
