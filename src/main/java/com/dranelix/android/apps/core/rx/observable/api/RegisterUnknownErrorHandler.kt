/*
 * Maps any ApiError to an ApiNewException with the generic unknown-error message and code 1.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class RegisterUnknownErrorHandler(private val apiNewException: Array<ApiNewException>) : (ApiError) -> Unit {
    override operator fun invoke(it: ApiError) {
        // The other registration handlers store code 5, but this one stores 1.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1)
    }
}
