/*
 * Two date of birth error singletons, Invalid and UnderAge, compared by identity.
 */
package com.dranelix.android.base.core.validation.model

/**
 * Date of birth errors.
 */
sealed interface DateOfBirthErrorType : ErrorType {
    object Invalid : DateOfBirthErrorType
    object UnderAge : DateOfBirthErrorType
}
