/*
 * Validates checkout fields. CVV is the only type, and ValidatorFactory.validateFieldByErrorType
 * dispatches it here.
 */
package com.dranelix.android.base.core.validation.factory

import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.android.base.core.validation.model.ValidatorType

class CheckoutValidatorFactory private constructor(
    override val subType: CheckoutValidationType
) : ValidatorFactory(subType) {

    enum class CheckoutValidationType : ValidatorType {
        CVV
    }

    companion object {
        private const val CVV_MIN_LENGTH = 3
        private const val CVV_MAX_LENGTH = 4

        fun getValidator(type: CheckoutValidationType): Validator = CheckoutValidatorFactory(type)

        /**
         * A CVV passes with 3 or 4 characters, so "123" and "1234" pass and "12" does not.
         */
        fun validateCheckout(text: String, type: CheckoutValidationType): ErrorType? = when {
            // Empty text gives EmptyError before the length check, so an empty CVV never reports
            // RegexError.
            text.isEmpty() -> DefaultErrorType.EmptyError
            // Only the character count is tested, inclusive at both ends, so 2 or 5 characters
            // give RegexError rather than a length error.
            type == CheckoutValidationType.CVV && text.length !in CVV_MIN_LENGTH..CVV_MAX_LENGTH -> DefaultErrorType.RegexError
            else -> null
        }
    }
}
