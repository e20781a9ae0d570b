/*
 * Turns an SDK ApiError for an existing account into the app's ApiNewException and stores it in a
 * shared array instead of returning it.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsAccountExistsErrorHandler(private val apiNewException: Array<ApiNewException>) : ((ApiError) -> Unit) {
    override fun invoke(it: ApiError) {
        // Overwrites slot 0, so the array needs at least one element.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_account_exists),
                com.dranelix.core.errors.ApiError.DETAILS_EXISTING_EMAIL)
    }
}
