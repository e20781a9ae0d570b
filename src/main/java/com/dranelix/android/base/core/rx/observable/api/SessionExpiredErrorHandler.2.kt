package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError

// Writes the mapped exception into the first slot of the shared holder array.
internal class SessionExpiredErrorHandler(private val apiNewException: Array<ApiNewException?>) : (SessionExpiredError) -> Unit {

    override fun invoke(error: SessionExpiredError) {
        // Unlike the login handlers, this passes no extra parameters. It overwrites slot 0, so the
        // holder needs at least one element.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION)
    }
}
