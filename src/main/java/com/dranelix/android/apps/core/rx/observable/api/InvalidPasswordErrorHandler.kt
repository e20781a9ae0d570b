/*
 * Converts an invalid-password error into an ApiNewException with the default login message and
 * code 2, written to slot 0 of the caller's array.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.obrario.sdk.user.error.model.InvalidPasswordError
import kotlin.jvm.functions.Function1

internal class InvalidPasswordErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<InvalidPasswordError, Unit> {
    override fun invoke(error: InvalidPasswordError) {
        val extraParameters = object : HashMap<String, String>() {
            init {
                // The remaining guess count goes in as a string, so 3 guesses left is stored as
                // "3" under this key.
                put("EXTRA_PARAMETER_LOGIN_ID", error.remainingPasswordGuesses.toString())
            }
        }

        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_default), 2, extraParameters)
    }
}
