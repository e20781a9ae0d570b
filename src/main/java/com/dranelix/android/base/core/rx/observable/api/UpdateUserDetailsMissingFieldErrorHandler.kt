/*
 * Stores an ApiNewException for a missing field in slot 0 of the array passed in, with a resource
 * message but the UNSPECIFIED code.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsMissingFieldErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    override fun invoke(it: ApiError) {
        // No dedicated code is used, so only the message sets this case apart from other errors
        // given UNSPECIFIED.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.account_details_update_error_missing_field),
                com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }
}
