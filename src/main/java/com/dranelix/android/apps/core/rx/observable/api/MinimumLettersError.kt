/*
 * Turns any ApiError into an ApiNewException with the localized minimum-letters message and code
 * 19, stored in slot 0 of the array passed in.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class MinimumLettersError(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {

    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.register_error_password_minimum_letters), 19)
    }

}
