package com.dranelix.android.base.core.validation.model

/**
 * Password validation errors. PasswordsMustMatch compares two fields rather than checking one
 * password's characters.
 */
sealed interface PasswordErrorType : ErrorType {
    object MaxCharError : PasswordErrorType
    object NoLowerCaseError : PasswordErrorType
    object NoUpperCaseError : PasswordErrorType
    object NoNumberError : PasswordErrorType
    object WhiteSpaceError : PasswordErrorType
    object PasswordsMustMatch : PasswordErrorType
    object ContainsPasswordError : PasswordErrorType
}
