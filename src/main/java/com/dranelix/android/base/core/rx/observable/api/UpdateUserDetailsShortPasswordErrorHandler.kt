/*
 * Turns an SDK ApiError about a too-short password into an ApiNewException with code
 * DETAILS_PASSWORD_SIZE, stored in slot 0 of a shared array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsShortPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    override fun invoke(it: ApiError) {
        // The message is formatted with the integer resource register_password_length, so if that
        // held 8, the 8 would fill the string's placeholder.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_password_short,
                ApplicationResourceUtils.resources.getInteger(R.integer.register_password_length)),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_SIZE)
    }
}
