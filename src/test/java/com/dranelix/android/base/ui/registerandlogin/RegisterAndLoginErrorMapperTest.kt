/*
 * Checks the result RegisterAndLoginErrorMapper.handleError gives for each sign-in operation and
 * each shop error type. The mapper keeps the shop's text, replaces it with a local string, or
 * picks a lockout wait. For too many attempts, the wait arrives as a seconds string in the error's
 * extras. That string becomes a count of hours or minutes, or a plain message when it is not a
 * number.
 */
package com.dranelix.android.base.ui.registerandlogin

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginErrorMapper
import com.dranelix.android.base.ui.registerandlogin.model.GenericError
import com.dranelix.android.base.ui.registerandlogin.model.InvalidEmailError
import com.dranelix.android.base.ui.registerandlogin.model.InvalidPasswordError
import com.dranelix.android.base.ui.registerandlogin.model.MaxNumberAttemptsReached
import com.dranelix.android.base.ui.registerandlogin.model.NaptchaRequired
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** What the sign-in, register and guest forms tell the user for each failure the shop answers. */
class RegisterAndLoginErrorMapperTest {

    private val mapper = RegisterAndLoginErrorMapper()

    /**
     * Builds a sign-in lockout with an empty message, passing the wait in seconds under the
     * "EXTRA_PARAMETER_LOGIN_ID" extra.
     */
    private fun tooManyAttempts(waitInSeconds: String) = mapper.handleError(
        SignInOperation.SIGN_IN,
        ApiError(StringResource.EMPTY, ApiErrorType.LOGIN_MAX_ATTEMPTS_REACHED, mapOf("EXTRA_PARAMETER_LOGIN_ID" to waitInSeconds)),
    )

    @Test
    fun theWaitAfterTooManyAttemptsIsToldInHoursOverAnHourElseInWholeMinutes() {
        // 7200 s is over an hour and becomes 2 hours.
        assertEquals(MaxNumberAttemptsReached(StringResource.fromId(R.string.login_error_max_attempts_try_in_hours, listOf(2))), tooManyAttempts("7200"))
        // 5400 s is 1.5 hours and is shown as 1, so hours round down.
        assertEquals(MaxNumberAttemptsReached(StringResource.fromId(R.string.login_error_max_attempts_try_in_hours, listOf(1))), tooManyAttempts("5400"))
        // 3600 s is exactly an hour, not over one, so it shows as 60 minutes.
        assertEquals(MaxNumberAttemptsReached(StringResource.fromId(R.string.login_error_max_attempts_try_in_minutes, listOf(60))), tooManyAttempts("3600"))
        // 150 s is 2.5 minutes and shows as 2 whole minutes.
        assertEquals(MaxNumberAttemptsReached(StringResource.fromId(R.string.login_error_max_attempts_try_in_minutes, listOf(2))), tooManyAttempts("150"))
        // A wait that is not a number falls back to the message with no count.
        assertEquals(MaxNumberAttemptsReached(StringResource.fromId(R.string.login_error_max_attempts)), tooManyAttempts("soon"))
    }

    @Test
    fun eachFormMapsTheShopsFailuresItsOwnWay() {
        val serverText = StringResource.fromText("This email is already registered")
        // On sign-in, a wrong password shows the local one-retry text and drops the shop's text.
        assertEquals(
            InvalidPasswordError(StringResource.fromId(R.string.login_error_one_retry)),
            mapper.handleError(SignInOperation.SIGN_IN, ApiError(serverText, ApiErrorType.LOGIN_INVALID_PASSWORD)),
        )
        // On register, an existing email becomes an email-field error that carries the shop's
        // text.
        assertEquals(
            InvalidEmailError(serverText),
            mapper.handleError(SignInOperation.REGISTER, ApiError(serverText, ApiErrorType.REGISTER_EXISTING_EMAIL)),
        )
        // The same error type on the checkout form becomes a generic error with the shop's text.
        assertEquals(
            GenericError(serverText),
            mapper.handleError(SignInOperation.CHECKOUT, ApiError(serverText, ApiErrorType.REGISTER_EXISTING_EMAIL)),
        )
        // A null error gives the local "unknown" message.
        assertEquals(GenericError(StringResource.fromId(R.string.login_error_unknown)), mapper.handleError(SignInOperation.REGISTER, null))
        // Every operation maps a naptcha requirement to the same shared instance.
        SignInOperation.entries.forEach { operation ->
            assertSame(NaptchaRequired.INSTANCE, mapper.handleError(operation, ApiError(serverText, ApiErrorType.NAPTCHA_REQUIRED)))
        }
    }
}
