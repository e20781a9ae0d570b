/*
 * Turns the SDK's SessionExpiredError into an app ApiNewException with the EXPIRED_SESSION code
 * and writes it into slot 0 of the caller's array. The parameter type is SessionExpiredError, not
 * the general SDK ApiError.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

class RegisterSessionExpiredErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<SessionExpiredError, Unit> {
    override fun invoke(it: SessionExpiredError) {
        // The error object itself is not read; only its type decides when this handler applies.
        apiNewException[0] = ApiNewException(
            ApplicationResourceUtils.resources.getString(R.string.session_expired_error),
            ApiError.EXPIRED_SESSION
        )
    }
}
