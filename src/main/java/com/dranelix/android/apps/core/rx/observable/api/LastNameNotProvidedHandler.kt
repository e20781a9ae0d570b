/*
 * Converts a missing-last-name account error into an ApiNewException with code 11 and the matching
 * localized string, stored at index 0 of the given array.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class LastNameNotProvidedHandler(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_error_last_name_not_provided), 11)
    }
}
