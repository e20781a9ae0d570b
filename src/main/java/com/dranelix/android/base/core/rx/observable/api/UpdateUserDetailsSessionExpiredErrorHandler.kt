/*
 * Takes an SDK SessionExpiredError and records an ApiNewException with the EXPIRED_SESSION code in
 * the first element of the array it was given.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

internal class UpdateUserDetailsSessionExpiredErrorHandler(private val apiNewException: Array<ApiNewException>) : ((SessionExpiredError) -> Unit) {
    override fun invoke(it: SessionExpiredError) {
        // The error's own fields are ignored, and the message comes only from resources.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.session_expired_error),
                ApiError.EXPIRED_SESSION)
    }
}
