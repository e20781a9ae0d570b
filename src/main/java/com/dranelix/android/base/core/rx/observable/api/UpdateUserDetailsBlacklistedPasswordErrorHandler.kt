/*
 * Maps an SDK ApiError for a blacklisted password to an ApiNewException with a localized message
 * and the DETAILS_PASSWORD_COMMONLY_USED code.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsBlacklistedPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    /**
     * The incoming error is never read, and the result goes into slot 0.
     */
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_password_blacklisted),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_COMMONLY_USED)
    }
}
