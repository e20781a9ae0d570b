/*
 * Maps the SDK's password-in-password rejection to an ApiNewException in slot 0 of the caller's
 * array. It reuses REGISTER_INVALID_PASSWORD, so only the localized text distinguishes this case.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException

class RegisterPasswordInPasswordErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The array needs at least one element, or this write throws.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.login_error_password_in_password),
            ApiError.REGISTER_INVALID_PASSWORD
        )
    }
}
