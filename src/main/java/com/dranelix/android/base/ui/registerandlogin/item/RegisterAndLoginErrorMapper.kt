/*
 * Turns a failed register, sign-in or checkout call into the event the screen reacts to.
 * handleError picks a handler by operation, and each handler switches on the ApiError type; a null
 * error lands in each handler's fallback. Only the sign-in path turns a wait time from the error's
 * extra parameters into an hours or minutes message through getTimeToWaitMessage.
 */
package com.dranelix.android.base.ui.registerandlogin.item

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.registerandlogin.model.ConsentNotAccepted
import com.dranelix.android.base.ui.registerandlogin.model.GenericError
import com.dranelix.android.base.ui.registerandlogin.model.InvalidEmailError
import com.dranelix.android.base.ui.registerandlogin.model.InvalidPasswordError
import com.dranelix.android.base.ui.registerandlogin.model.MaxNumberAttemptsReached
import com.dranelix.android.base.ui.registerandlogin.model.NaptchaRequired
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEvent
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.resources.StringResource
import org.joda.time.Period
import javax.inject.Inject

class RegisterAndLoginErrorMapper @Inject constructor() {

    companion object {
        private const val MILLISECONDS = 1000
        private const val MINUTES = 60
        private const val ONE_HOUR = 1
    }

    private fun getTimeToWaitMessage(waitToLongInSeconds: String): StringResource {
        var stringResource = StringResource.fromId(R.string.login_error_max_attempts)

        // An empty string skips parsing and keeps the generic max-attempts text.
        if (waitToLongInSeconds.isNotNullOrEmpty()) {
            try {
                // Seconds are converted to milliseconds so Joda's Period splits them into time
                // fields only, which means hours can exceed 24.
                val millis = (waitToLongInSeconds.toInt() * MILLISECONDS).toLong()
                val period = Period(millis)
                // Example: 5400 seconds is 1 hour 30 minutes, which passes the second test and
                // shows the hours text with 1. 3600 seconds is exactly 1 hour 0 minutes and falls
                // through to minutes.
                stringResource = if (period.hours > ONE_HOUR || (period.hours == ONE_HOUR && period.minutes > 0)) {
                    StringResource.fromId(R.string.login_error_max_attempts_try_in_hours, listOf(period.hours))
                } else {
                    // Example: 3600 seconds gives 0 + 1 × 60 = 60 minutes; 90 seconds gives 1
                    // minute, because leftover seconds are dropped.
                    val totalTime = period.minutes + (period.hours * MINUTES)
                    StringResource.fromId(R.string.login_error_max_attempts_try_in_minutes, listOf(totalTime))
                }
            } catch (exception: NumberFormatException) {
                // A wait string that is not a number falls back to the generic max-attempts text.
                return StringResource.fromId(R.string.login_error_max_attempts)
            }
        }

        return stringResource
    }

    private fun handleCheckoutError(error: ApiError?): RegisterAndLoginEvent {
        // A naptcha requirement is the only checkout error with its own event. Anything else,
        // including a null error, shows the error's own text or, failing that, the unknown-error
        // text.
        return if (error?.apiErrorType == ApiErrorType.NAPTCHA_REQUIRED) {
            NaptchaRequired.INSTANCE
        } else {
            GenericError(
                error?.stringResource ?: StringResource.fromId(R.string.login_error_unknown)
            )
        }
    }

    private fun handleLoginError(error: ApiError?): RegisterAndLoginEvent {
        return when (error?.apiErrorType) {
            // An invalid password always shows the fixed one-retry text and ignores the error's
            // own text.
            ApiErrorType.LOGIN_INVALID_PASSWORD -> InvalidPasswordError(StringResource.fromId(R.string.login_error_one_retry))
            ApiErrorType.LOGIN_MAX_ATTEMPTS_REACHED -> {
                // A missing extras map, a missing key or a non-String value becomes an empty
                // string, which yields the generic max-attempts message.
                MaxNumberAttemptsReached(getTimeToWaitMessage(error.extraParameters?.get("EXTRA_PARAMETER_LOGIN_ID") as? String ?: ""))
            }
            ApiErrorType.LOGIN_INVALID_EMAIL -> InvalidEmailError(error.stringResource)
            ApiErrorType.CONSENT_NOT_ACCEPTED -> ConsentNotAccepted.INSTANCE
            ApiErrorType.EXPIRED_SESSION -> {
                GenericError(error.stringResource)
            }
            ApiErrorType.NAPTCHA_REQUIRED -> {
                NaptchaRequired.INSTANCE
            }
            else -> GenericError(StringResource.fromId(R.string.login_error_default))
        }
    }

    private fun handleRegisterError(error: ApiError?): RegisterAndLoginEvent {
        return when (error?.apiErrorType) {
            // An email that already exists is reported through the same InvalidEmailError event
            // that sign-in uses for an invalid email.
            ApiErrorType.REGISTER_EXISTING_EMAIL -> InvalidEmailError(error.stringResource)
            ApiErrorType.REGISTER_INVALID_PASSWORD -> InvalidPasswordError(error.stringResource)
            ApiErrorType.NAPTCHA_REQUIRED -> {
                NaptchaRequired.INSTANCE
            }
            else -> GenericError(StringResource.fromId(R.string.login_error_unknown))
        }
    }

    fun handleError(signInOperation: SignInOperation, error: ApiError?): RegisterAndLoginEvent {
        // The when has no else branch, so a new SignInOperation value must get a handler here
        // before the code compiles.
        return when (signInOperation) {
            SignInOperation.REGISTER -> handleRegisterError(error)
            SignInOperation.SIGN_IN -> handleLoginError(error)
            SignInOperation.CHECKOUT -> handleCheckoutError(error)
        }
    }

}
