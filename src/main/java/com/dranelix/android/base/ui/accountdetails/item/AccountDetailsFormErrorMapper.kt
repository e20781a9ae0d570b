/*
 * Picks a StringResource for a field and the error type its validation reported. A null error
 * returns at once. Otherwise a when on the field chooses the text. The current-password and
 * new-password fields share getPasswordError for rule failures. Empty-field errors mostly get
 * field-specific text, and other errors get either the field's invalid text or a rule-specific
 * one. The minimum-length message is formatted with a length read from app resources at each call.
 */
package com.dranelix.android.base.ui.accountdetails.item

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.AccountFormType
import com.dranelix.android.base.core.validation.model.DateOfBirthErrorType
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.PasswordErrorType
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import javax.inject.Inject

/**
 * The message shown under a field of the account details form for the error its validation
 * found; no error, or a field without text (spinners, check boxes), no message.
 */
class AccountDetailsFormErrorMapper @Inject constructor() {

    fun getErrorResource(formType: AccountFormType, errorType: ErrorType?): StringResource? {
        // No error means no message, whatever the field.
        if (errorType == null) return null
        return when (formType) {
            // Name fields: EmptyError gets its own text, and every other error type gets the
            // not-valid text.
            AccountFormType.ACCOUNT_DETAILS_FIRST_NAME ->
                if (errorType == DefaultErrorType.EmptyError) StringResource.fromId(R.string.account_address_form_first_name_empty_error)
                else StringResource.fromId(R.string.account_address_form_first_not_valid_error)
            AccountFormType.ACCOUNT_DETAILS_LAST_NAME ->
                if (errorType == DefaultErrorType.EmptyError) StringResource.fromId(R.string.account_address_form_last_name_empty_error)
                else StringResource.fromId(R.string.account_address_form_last_not_valid_error)
            // Every error on the email field, of any type, shows this one message.
            AccountFormType.ACCOUNT_DETAILS_EMAIL -> StringResource.fromId(R.string.account_details_new_email_address_error)
            // Both current-password fields use the same mapping. EmptyError has its own text, and
            // any other error goes through the password rules.
            AccountFormType.ACCOUNT_DETAILS_CURRENT_PASSWORD,
            AccountFormType.ACCOUNT_DETAILS_EMAIL_CURRENT_PASSWORD ->
                if (errorType == DefaultErrorType.EmptyError) StringResource.fromId(R.string.account_details_current_password_error)
                else getPasswordError(errorType)
            AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD,
            AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM -> when (errorType) {
                // An empty new password and an empty confirmation both get the same text.
                DefaultErrorType.EmptyError -> StringResource.fromId(R.string.account_details_confirm_new_password_error)
                // A mismatch between the two new passwords gets its own text before any rule
                // check.
                PasswordErrorType.PasswordsMustMatch -> StringResource.fromId(R.string.account_details_confirm_new_password_error_different)
                else -> getPasswordError(errorType)
            }
            // Date parts tell apart only UnderAge; every other error on a day, month or year gets
            // the invalid text.
            AccountFormType.ACCOUNT_DETAILS_BIRTH_DAY,
            AccountFormType.ACCOUNT_DETAILS_BIRTH_MONTH,
            AccountFormType.ACCOUNT_DETAILS_BIRTH_YEAR ->
                if (errorType == DateOfBirthErrorType.UnderAge) StringResource.fromId(R.string.account_details_date_of_birth_under_age)
                else StringResource.fromId(R.string.account_details_date_of_birth_invalid)
            else -> null
        }
    }

    /**
     * Any type not listed falls back to the complexity message.
     */
    private fun getPasswordError(errorType: ErrorType): StringResource = when (errorType) {
        // Reads register_password_length through ApplicationUtils.appContext on each call and
        // passes it as the message argument, e.g. if the resource holds 8, the text is formatted
        // with 8.
        DefaultErrorType.MinLengthError -> StringResource.fromId(
            R.string.login_error_password_short,
            listOf(ApplicationUtils.appContext.resources.getInteger(R.integer.register_password_length))
        )
        // Too long, containing whitespace and containing the password each map to their own login
        // error text.
        PasswordErrorType.MaxCharError -> StringResource.fromId(R.string.login_error_password_long)
        PasswordErrorType.WhiteSpaceError -> StringResource.fromId(R.string.login_error_password_contains_whitespace)
        PasswordErrorType.ContainsPasswordError -> StringResource.fromId(R.string.login_error_password_in_password)
        else -> StringResource.fromId(R.string.login_error_password_validation_complexity)
    }
}
