/*
 * Maps an ApiError to an ApiNewException with the missing-field account-details message and code
 * 1.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsMissingFieldErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The argument is ignored, so the stored message never names which field was missing.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_error_missing_field), 1)
    }
}
