/*
 * Maps an ApiError to an ApiNewException with the too-long password message and code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterLongPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The message string is looked up from app resources on each call, not cached here.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_long), 5)
    }
}
