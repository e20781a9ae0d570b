/*
 * Maps an ApiError to an ApiNewException with the short-password message and code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterShortPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The integer resource register_password_length is passed to getString as a format
        // argument, so if it held 8 the message would show 8.
        apiNewException[0] =
                ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_short,
                        NapApplication.getInstance().resources.getInteger(R.integer.register_password_length)),
                        5)
    }
}
