/*
 * Maps an ApiError to an ApiNewException with the minimum-letters registration message and code 5.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterMinimumLettersErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The passed error carries no detail into the result; only the fixed message and code are
        // stored.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.register_error_password_minimum_letters), 5)
    }
}
