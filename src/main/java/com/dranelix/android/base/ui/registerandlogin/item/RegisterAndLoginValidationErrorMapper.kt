/*
 * Maps a field's form type and the error its validator reported to the StringResource shown under
 * that field. Email and both names choose between an empty-field message and one catch-all invalid
 * message. The password gets a finer mapping in getPasswordError, where the too-short message is
 * formatted with the minimum length read from the app's integer resources.
 */
package com.dranelix.android.base.ui.registerandlogin.item

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.android.base.core.validation.model.PasswordErrorType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import javax.inject.Inject

/**
 * The message shown under a field of the sign-in and register form for the error its validation
 * found; no error, or a field without text (spinners, check boxes), no message.
 */
class RegisterAndLoginValidationErrorMapper @Inject constructor() {

    fun get(formType: FormType, errorType: ErrorType?): StringResource? {
        // Checked before the form type, so a field without an error yields null whatever its type.
        if (errorType == null) return null
        return when (formType) {
            // Any error other than EmptyError gives the invalid-email message, including error
            // types not specific to email.
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL ->
                if (errorType == DefaultErrorType.EmptyError) StringResource.fromId(R.string.login_error_email_empty)
                else StringResource.fromId(R.string.login_error_email_invalid)
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD -> getPasswordError(errorType)
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_FIRST_NAME ->
                if (errorType == DefaultErrorType.EmptyError) StringResource.fromId(R.string.login_error_name_empty)
                else StringResource.fromId(R.string.login_error_name_not_valid_error)
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_LAST_NAME ->
                if (errorType == DefaultErrorType.EmptyError) StringResource.fromId(R.string.login_error_surname_empty)
                else StringResource.fromId(R.string.login_error_surname_not_valid_error)
            else -> null
        }
    }

    /**
     * Matches the shared DefaultErrorType cases first, then the PasswordErrorType ones. Any
     * unlisted error falls to the complexity message, so a password error always produces some
     * text.
     */
    private fun getPasswordError(errorType: ErrorType): StringResource = when (errorType) {
        DefaultErrorType.EmptyError -> StringResource.fromId(R.string.login_error_password_empty)
        // The minimum is read through the application context on every call. If
        // register_password_length holds 8, the message is formatted with 8.
        DefaultErrorType.MinLengthError -> StringResource.fromId(
            R.string.login_error_password_short,
            listOf(ApplicationUtils.appContext.resources.getInteger(R.integer.register_password_length))
        )
        PasswordErrorType.MaxCharError -> StringResource.fromId(R.string.login_error_password_long)
        PasswordErrorType.WhiteSpaceError -> StringResource.fromId(R.string.login_error_password_contains_whitespace)
        PasswordErrorType.ContainsPasswordError -> StringResource.fromId(R.string.login_error_password_in_password)
        else -> StringResource.fromId(R.string.login_error_password_validation_complexity)
    }
}
