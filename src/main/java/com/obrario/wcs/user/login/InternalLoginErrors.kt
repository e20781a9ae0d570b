package com.obrario.wcs.user.login

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.NaptchaRequiredError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.user.error.LoginErrors
import com.obrario.sdk.user.error.model.InvalidPasswordError
import com.obrario.sdk.user.error.model.MaxFailedAttemptsReachedError
import com.obrario.wcs.main.error.apiError
import com.obrario.wcs.main.error.route

/**
 * Routes a failed sign-in by its error key and HTTP status: wrong credentials (with the guesses
 * left), too many attempts (with the time to wait), an expired session (the session store is
 * reset), a captcha demand, consents not given, anything else.
 */
class InternalLoginErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter, private val sessionStore: SessionStore) : LoginErrors {

    override fun handle(invalidPassword: (InvalidPasswordError) -> Unit, maxFailedAttemptsReached: (MaxFailedAttemptsReachedError) -> Unit,
                        sessionExpired: (SessionExpiredError) -> Unit, naptchaRequired: (NaptchaRequiredError) -> Unit,
                        consentsNotAccepted: (ApiError) -> Unit, unknown: (ApiError) -> Unit) {
        val error = apiRawErrorEmitter.apiError()
        val key = error.errorKey.orEmpty()
        when {
            key == INVALID_CREDENTIALS -> invalidPassword(InvalidPasswordError(error.statusCode, error.errorMessage, bodyInt("remainingPasswordGuesses")))
            key == MAX_FAILED_ATTEMPTS || error.statusCode == 429 ->
                maxFailedAttemptsReached(MaxFailedAttemptsReachedError(error.statusCode, error.errorMessage, bodyInt("timeToWait").toLong()))
            key.contains("CONSENT") -> consentsNotAccepted(error)
            key.contains("NAPTCHA") || error.statusCode == 403 -> naptchaRequired(NaptchaRequiredError(error.statusCode, error.errorMessage))
            error.statusCode == 401 -> {
                sessionStore.reset()
                sessionExpired(SessionExpiredError(error.statusCode, error.errorMessage))
            }
            else -> unknown(error)
        }
    }

    /** The captcha outcomes, by status; any other status calls none of them. */
    override fun handle(error206RegistrationUnderminer: (ApiError) -> Unit, error401NoUnderminer: (ApiError) -> Unit,
                        error403NapchaBadLength: (ApiError) -> Unit) =
        apiRawErrorEmitter.route(emptyMap(), mapOf(206 to error206RegistrationUnderminer, 401 to error401NoUnderminer,
            403 to error403NapchaBadLength))

    /** A number the error body carries beside its error entries; 0 when it has none. */
    private fun bodyInt(name: String): Int = try {
        (JsonParser.parseString(apiRawErrorEmitter.rawError.errorBody) as? JsonObject)?.get(name)?.asInt ?: 0
    } catch (e: Exception) {
        0
    }

    private companion object {
        const val INVALID_CREDENTIALS = "ERR_INVALID_CREDENTIALS"
        const val MAX_FAILED_ATTEMPTS = "ERR_MAX_FAILED_ATTEMPTS_REACHED"
    }
}
