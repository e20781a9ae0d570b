/*
 * Converts a max-failed-attempts error into an ApiNewException with the max-attempts message and
 * code 3, written to slot 0 of the caller's array.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.user.error.model.MaxFailedAttemptsReachedError
import kotlin.jvm.functions.Function1

internal class MaxFailedAttemptsErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<MaxFailedAttemptsReachedError, Unit> {
    override fun invoke(error: MaxFailedAttemptsReachedError) {
        val extraParameters = object : HashMap<String, String>() {
            init {
                // The wait time is stored as its string form, so a timeToWait of 30 becomes "30"
                // under this key.
                put("EXTRA_PARAMETER_LOGIN_ID", error.timeToWait.toString())
            }
        }

        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_max_attempts), 3, extraParameters)
    }
}
