/*
 * Handles a SessionExpiredError, not the general SDK error type the other handlers take, by
 * storing a localized session-expired exception coded EXPIRED_SESSION in slot 0.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError
import kotlin.Unit

class SessionExpiredAddressError(private val apiNewException: Array<ApiNewException>) : (SessionExpiredError) -> Unit {
    override fun invoke(it: SessionExpiredError) {
        // The error's own contents are not used.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.getResources().getString(R.string.session_expired_error),
                ApiError.EXPIRED_SESSION)
    }
}
