/*
 * Maps any SDK registration error it receives to a generic failure and writes it into slot 0 of
 * the caller's array. It uses the login unknown-error string and the UNSPECIFIED code.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException

class RegisterUnknownErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // This produces the same message and code as LoginUnknownErrorHandler.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.login_error_unknown),
            ApiError.UNSPECIFIED
        )
    }
}
