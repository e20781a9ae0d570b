/*
 * Validates account text fields by type. An instance only records the type and language, and
 * validateAccountDetails applies the rules when ValidatorFactory.validateFieldByErrorType
 * dispatches to it. Names and email addresses get length or pattern checks. Passwords go through a
 * chain of rules that stops at the first failure.
 */
package com.dranelix.android.base.core.validation.factory

import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.PasswordErrorType
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.android.base.core.validation.model.ValidatorType
import java.util.Locale

/**
 * Account fields; languageIso is the language the text is compared in (for case-insensitive
 * checks).
 */
class AccountDetailsValidatorFactory private constructor(
    override val subType: AccountDetailsValidationType,
    val languageIso: String?
) : ValidatorFactory(subType) {

    enum class AccountDetailsValidationType : ValidatorType {
        NAME,
        EMAIL_ADDRESS,
        PASSWORD,
        ORDER_NUMBER,
        WISH_LIST_NAME
    }

    companion object {
        private const val NAME_MAX_LENGTH = 100
        private const val PASSWORD_MIN_LENGTH = 8
        private const val PASSWORD_MAX_LENGTH = 64
        private const val PASSWORD_WORD = "password"
        private val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")
        /**
         * Digits only, at least one, so "12a" gives RegexError.
         */
        private val ORDER_NUMBER_REGEX = Regex("^[0-9]+$")

        fun getValidator(type: AccountDetailsValidationType, languageIso: String? = null): Validator =
            AccountDetailsValidatorFactory(type, languageIso)

        /**
         * Empty text gives EmptyError for every type. A password is checked for white space, then
         * length, then the character groups it must hold, then for the word "password".
         */
        fun validateAccountDetails(text: String, type: AccountDetailsValidationType, languageIso: String?): ErrorType? {
            if (text.isEmpty()) return DefaultErrorType.EmptyError
            return when (type) {
                // Names are not trimmed before counting, so 101 characters give MaxLengthError
                // even when some of them are spaces.
                AccountDetailsValidationType.NAME, AccountDetailsValidationType.WISH_LIST_NAME ->
                    if (text.length > NAME_MAX_LENGTH) DefaultErrorType.MaxLengthError else null
                AccountDetailsValidationType.EMAIL_ADDRESS ->
                    if (EMAIL_REGEX.matches(text.trim())) null else DefaultErrorType.RegexError
                AccountDetailsValidationType.ORDER_NUMBER ->
                    if (ORDER_NUMBER_REGEX.matches(text.trim())) null else DefaultErrorType.RegexError
                AccountDetailsValidationType.PASSWORD -> validatePassword(text, languageIso)
            }
        }

        private fun validatePassword(text: String, languageIso: String?): ErrorType? {
            // A tag such as "en_GB" becomes "en-GB" for Locale.forLanguageTag, and a null language
            // falls back to Locale.ROOT for the lowercase comparison.
            val locale = languageIso?.let { Locale.forLanguageTag(it.replace('_', '-')) } ?: Locale.ROOT
            return when {
                text.any { it.isWhitespace() } -> PasswordErrorType.WhiteSpaceError
                // Lengths from 8 to 64 pass, inclusive. "Ab1" has no white space, so it reaches
                // this check and gives MinLengthError.
                text.length < PASSWORD_MIN_LENGTH -> DefaultErrorType.MinLengthError
                text.length > PASSWORD_MAX_LENGTH -> PasswordErrorType.MaxCharError
                text.none { it.isLowerCase() } -> PasswordErrorType.NoLowerCaseError
                text.none { it.isUpperCase() } -> PasswordErrorType.NoUpperCaseError
                text.none { it.isDigit() } -> PasswordErrorType.NoNumberError
                // This check runs last and ignores case. "MyPassword1" passes every
                // character-group check, lowercases to "mypassword1" and gives
                // ContainsPasswordError.
                text.lowercase(locale).contains(PASSWORD_WORD) -> PasswordErrorType.ContainsPasswordError
                else -> null
            }
        }
    }
}
