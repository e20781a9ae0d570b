/*
 * Turns a SessionExpiredError into the session-expired message with code ApiError.EXPIRED_SESSION
 * and stores it in slot 0 of the caller's array.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

internal class ExpiredSessionErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<SessionExpiredError, Unit> {

    override fun invoke(it: SessionExpiredError) {
        // This is the only handler here whose code is not UNSPECIFIED; the array must have a slot
        // 0.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION)
    }

}
