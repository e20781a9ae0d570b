/*
 * Maps an ApiError to an ApiNewException holding the consecutive-characters password message and
 * code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterConsecutiveCharsErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // Nothing is returned, so the caller must read slot 0 of the shared array after this call.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_consecutive_chars), 5)
    }
}
