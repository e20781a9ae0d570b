/*
 * Maps any SDK error it is given to a generic login failure, with the unknown-error string and the
 * UNSPECIFIED code, and writes that into slot 0 of the caller's array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException

class LoginUnknownErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // The string and code here match RegisterUnknownErrorHandler exactly.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.login_error_unknown),
            ApiError.UNSPECIFIED
        )
    }
}
