/*
 * Maps an ApiError to an ApiNewException with the minimum-digits registration message and code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterMinimumDigitsErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // Any earlier value in slot 0 is replaced, so the last handler invoked on the same array
        // wins.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.register_error_password_minimum_digits), 5)
    }
}
