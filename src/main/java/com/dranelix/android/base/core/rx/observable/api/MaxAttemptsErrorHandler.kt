/*
 * Maps a max-failed-attempts error to an ApiNewException with the max-attempts message, and writes
 * it into slot 0 of the caller's array, which is the handler's only output because invoke returns
 * Unit.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.user.error.model.MaxFailedAttemptsReachedError

// Writes the mapped exception into the first slot of the shared holder array.
internal class MaxAttemptsErrorHandler(private val apiNewException: Array<ApiNewException?>) : (MaxFailedAttemptsReachedError) -> Unit {
    override fun invoke(error: MaxFailedAttemptsReachedError) {
        val extraParameters = object : HashMap<String, Any>() {
            init {
                // The wait time is stored as its string form under the login-id key.
                put("EXTRA_PARAMETER_LOGIN_ID", error.timeToWait.toString())
            }
        }

        // Replaces anything already in slot 0. The array needs at least one element, or this write
        // throws.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_max_attempts), ApiError.LOGIN_MAX_ATTEMPTS_REACHED, extraParameters)

    }
}
