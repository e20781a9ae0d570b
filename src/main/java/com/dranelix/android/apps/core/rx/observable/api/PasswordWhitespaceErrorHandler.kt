/*
 * Turns a password-whitespace error into an ApiNewException with the whitespace message and code
 * 5, written to slot 0 of the array the caller passed in.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError
import kotlin.jvm.functions.Function1

internal class PasswordWhitespaceErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {
    override operator fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_contains_whitespace), 5)
    }
}
