package com.dranelix.android.base.core.validation.factory

import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.android.base.core.validation.model.ValidatorType

/**
 * Base of the validator factories: each factory's instance is the Validator of one field type.
 */
abstract class ValidatorFactory(override val subType: ValidatorType) : Validator {

    companion object {
        /**
         * Validates the text with the rules of the validator's factory. Returns null when the text
         * passes, or when the validator is null or of no known factory.
         */
        fun validateFieldByErrorType(text: String, validator: Validator?): ErrorType? = when (validator) {
            is CreditCardValidatorFactory ->
                CreditCardValidatorFactory.validateCreditCard(text, validator.subType, validator.regex)
            is AddressRegexValidatorFactory ->
                AddressRegexValidatorFactory.validateErrorTypeByRegex(
                    text, validator.isOptional ?: false, validator.minLength ?: 0, validator.maxLength, validator.regex
                )
            is AddressValidatorFactory ->
                AddressValidatorFactory.validateAddress(text, validator.subType)
            is AccountDetailsValidatorFactory ->
                AccountDetailsValidatorFactory.validateAccountDetails(text, validator.subType, validator.languageIso)
            is CheckoutValidatorFactory ->
                CheckoutValidatorFactory.validateCheckout(text, validator.subType)
            else -> null
        }
    }
}
