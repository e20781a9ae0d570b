/*
 * On an SDK ApiError, builds an ApiNewException with a resource message and code
 * DETAILS_PASSWORD_CONTAINS_WORD_PASSWORD and stores it at index 0 of the array shared with its
 * creator.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsPasswordInPasswordErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    /**
     * The parameter is unused.
     */
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_password_in_password),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_CONTAINS_WORD_PASSWORD)
    }
}
