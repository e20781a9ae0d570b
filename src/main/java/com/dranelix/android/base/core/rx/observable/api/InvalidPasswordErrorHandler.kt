/*
 * Maps an invalid-password error to an ApiNewException with the default login message, and writes
 * it into slot 0 of the caller's array, which is the handler's only output because invoke returns
 * Unit.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.user.error.model.InvalidPasswordError

// Writes the mapped exception into the first slot of the shared holder array.
internal class InvalidPasswordErrorHandler(private val apiNewException: Array<ApiNewException?>) : (InvalidPasswordError) -> Unit {
    override fun invoke(error: InvalidPasswordError) {
        // The remaining guess count is stored as text under the login-id key, so 3 guesses is
        // stored as "3".
        val extraParameters = object : HashMap<String, Any>() {
            init {
                put("EXTRA_PARAMETER_LOGIN_ID", error.remainingPasswordGuesses.toString())
            }
        }

        // Replaces anything already in slot 0. The array must have at least one element.
        apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_default), ApiError.LOGIN_INVALID_PASSWORD, extraParameters)

    }
}
