/*
 * When given a SessionExpiredError, stores a session-expired ApiNewException in slot 0 of the
 * supplied array. Each call writes a new exception object, so a later write to that slot replaces
 * an earlier one.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

internal class SessionExpiredCardHandler(private val apiNewException: Array<ApiNewException?>) : (SessionExpiredError) -> Unit {
    override fun invoke(it: com.obrario.sdk.core.SessionExpiredError) {
        // Reuses the session-expired message and code 9 that
        // SessionExpiredAddressHandler also stores in slot 0.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), 9)
    }
}
