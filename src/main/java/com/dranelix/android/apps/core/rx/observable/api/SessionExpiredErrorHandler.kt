/*
 * Handles a session-expired error by putting an ApiNewException into slot 0 of the caller's array.
 * It carries the localized session-expired message and 9 as its second argument.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

class SessionExpiredErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<SessionExpiredError, Unit> {

    override fun invoke(it: SessionExpiredError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error),
                9)
    }

}
