/*
 * Maps a SessionExpiredError to an ApiNewException with the session-expired message and code 9.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

internal class UpdateUserDetailsSessionExpiredErrorHandler(private val apiNewException: Array<ApiNewException>) : (SessionExpiredError) -> Unit {
    override operator fun invoke(it: SessionExpiredError) {
        // Only the fixed message and code 9 are stored; nothing from the incoming error is kept,
        // and the caller reads slot 0 afterwards.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), 9)
    }
}
