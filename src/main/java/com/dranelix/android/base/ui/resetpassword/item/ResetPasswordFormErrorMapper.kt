/*
 * Maps a field of the reset form and the error type its validation reported to the string resource
 * shown beneath it. The email field has two messages, empty or invalid. The password field has one
 * message per known error type and a general complexity message for any other.
 */
package com.dranelix.android.base.ui.resetpassword.item

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.PasswordErrorType
import com.dranelix.android.base.core.validation.model.ResetPasswordFormType
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import javax.inject.Inject

/**
 * The message shown under a field of the reset form for the error its validation found; no
 * error, no message.
 */
class ResetPasswordFormErrorMapper @Inject constructor() {

    fun getErrorResource(type: ResetPasswordFormType, errorType: ErrorType?): StringResource? {
        if (errorType == null) return null
        // This when has no else branch, so a new form type fails to compile until it is handled
        // here.
        return when (type) {
            // Any email error other than EmptyError, whatever its type, reads as invalid.
            ResetPasswordFormType.RESET_PASSWORD_EMAIL_ADDRESS -> when (errorType) {
                DefaultErrorType.EmptyError -> StringResource.fromId(R.string.login_error_email_empty)
                else -> StringResource.fromId(R.string.login_error_email_invalid)
            }
            ResetPasswordFormType.RESET_PASSWORD_PASSWORD -> getPasswordError(errorType)
        }
    }

    private fun getPasswordError(errorType: ErrorType): StringResource = when (errorType) {
        DefaultErrorType.EmptyError -> StringResource.fromId(R.string.login_error_password_empty)
        // The message takes the minimum length as its argument, read from the
        // register_password_length integer resource through the application context.
        DefaultErrorType.MinLengthError -> StringResource.fromId(
            R.string.login_error_password_short,
            listOf(ApplicationUtils.appContext.resources.getInteger(R.integer.register_password_length))
        )
        PasswordErrorType.MaxCharError -> StringResource.fromId(R.string.login_error_password_long)
        PasswordErrorType.WhiteSpaceError -> StringResource.fromId(R.string.login_error_password_contains_whitespace)
        // Every error type not matched above gets the complexity message.
        PasswordErrorType.ContainsPasswordError -> StringResource.fromId(R.string.login_error_password_in_password)
        else -> StringResource.fromId(R.string.login_error_password_validation_complexity)
    }
}
