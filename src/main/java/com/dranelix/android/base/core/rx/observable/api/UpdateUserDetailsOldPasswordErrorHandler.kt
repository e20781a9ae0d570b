/*
 * Maps an SDK ApiError for reuse of an old password to an ApiNewException with code
 * DETAILS_PASSWORD_SAME_OLD, written into the array the handler was built with.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsOldPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    override fun invoke(it: ApiError) {
        // Any earlier value in slot 0 is lost.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.account_details_update_error_old_password),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_SAME_OLD)
    }
}
