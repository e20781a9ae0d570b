/*
 * Converts an SDK ApiError for an unchanged password into an ApiNewException with code
 * DETAILS_PASSWORD_SAME and places it in slot 0 of the shared array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsSamePasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    override fun invoke(it: ApiError) {
        // Earlier contents of the slot are replaced.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.account_details_update_error_same_password),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_SAME)
    }
}
