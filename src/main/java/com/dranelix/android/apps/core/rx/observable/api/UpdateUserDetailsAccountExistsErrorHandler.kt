/*
 * Maps an ApiError to an ApiNewException with the account-exists message and code 14 for the
 * user-details update path.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateUserDetailsAccountExistsErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The result goes only into slot 0 of the caller's array; the error is not read.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_account_exists), 14)
    }
}
