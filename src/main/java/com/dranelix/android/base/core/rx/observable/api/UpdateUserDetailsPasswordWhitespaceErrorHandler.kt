/*
 * Stores an ApiNewException for a password with whitespace, with code
 * DETAILS_PASSWORD_CONTAINS_SPACES, at index 0 of the constructor's array, while the handler
 * itself returns Unit.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsPasswordWhitespaceErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    override fun invoke(it: ApiError) {
        // Each call builds a new exception object and replaces the one already in the slot.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_password_contains_whitespace),
                com.dranelix.core.errors.ApiError.DETAILS_PASSWORD_CONTAINS_SPACES)
    }
}
