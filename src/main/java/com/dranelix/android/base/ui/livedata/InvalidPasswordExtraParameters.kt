package com.dranelix.android.base.ui.livedata

import com.obrario.sdk.user.error.model.InvalidPasswordError

/**
 * The extra parameters of a wrong-password login error: the guesses left, as a string, under
 * "EXTRA_PARAMETER_LOGIN_ID" (the sign-in screen builds its retry message from it).
 */
class InvalidPasswordExtraParameters(error: InvalidPasswordError) : HashMap<String, Any?>() {
    init {
        put("EXTRA_PARAMETER_LOGIN_ID", error.remainingPasswordGuesses.toString())
    }
}
