/*
 * Writes an ApiNewException for a password that contains the username into the shared array's
 * first slot, with the code DETAILS_PASSWORD_CONTAINS_EMAIL.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsPasswordContainsUsernameErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    /**
     * The argument is never read.
     */
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_password_contains_username),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_CONTAINS_EMAIL)
    }
}
