/*
 * Maps a session-expired response to an ApiNewException with the EXPIRED_SESSION code. This sets
 * it apart from the UNSPECIFIED exceptions the checkout handlers in this package produce.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

// Writes the mapped exception into the first slot of the shared holder array.
class SessionExpiredErrorHandler(private val errors: Array<ApiNewException>) : (SessionExpiredError) -> Unit {

    override fun invoke(sessionExpiredError: SessionExpiredError) {
        // The session_expired_error string is read from resources each time invoke runs, not at
        // construction.
        errors[0] = ApiNewException(
                ApplicationResourceUtils.resources.getString(R.string.session_expired_error),
                ApiError.EXPIRED_SESSION)
    }
}
