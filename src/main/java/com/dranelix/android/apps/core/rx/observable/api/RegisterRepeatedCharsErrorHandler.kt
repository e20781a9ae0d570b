/*
 * Maps an ApiError to an ApiNewException with the repeated-characters password message and code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterRepeatedCharsErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The caller reads slot 0 of its array once this returns.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_password_repeated_chars), 5)
    }
}
