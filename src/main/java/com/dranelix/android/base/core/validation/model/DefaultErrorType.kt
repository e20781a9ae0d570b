package com.dranelix.android.base.core.validation.model

/**
 * Errors shared by every kind of field: nothing typed, a text that does not match the field's
 * pattern, or a length outside the field's limits.
 */
sealed interface DefaultErrorType : ErrorType {
    object EmptyError : DefaultErrorType
    object RegexError : DefaultErrorType
    object MinLengthError : DefaultErrorType
    object MaxLengthError : DefaultErrorType
}
