/*
 * Maps an invalid-email registration error to an ApiNewException in slot 0 of the caller's array.
 * It uses the PARAMETER_NOT_SUPPORTED code rather than one of the REGISTER_ codes used by sibling
 * handlers.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException

class RegisterInvalidEmailErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<com.obrario.sdk.core.ApiError, Unit> {
    override fun invoke(it: com.obrario.sdk.core.ApiError) {
        // Callers that branch on the code will see this case as PARAMETER_NOT_SUPPORTED.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.login_error_email_invalid),
            ApiError.PARAMETER_NOT_SUPPORTED
        )
    }
}
