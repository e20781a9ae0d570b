/*
 * Creates checkout validators by subtype and validates text for a subtype, with CVV as the only
 * subtype handled.
 */
package com.dranelix.android.apps.core.validation.factory

import com.dranelix.android.apps.core.validation.model.Validator
import com.dranelix.android.apps.core.validation.model.ValidatorType

/**
 * The private constructor means instances come only from getValidator.
 */
data class CheckoutValidatorFactory private constructor(
        val subType: CheckoutValidationType)
    : ValidatorFactory(subType, null), Validator {

    companion object {
        private const val CVV_MIN_LENGTH = 3
        private const val CVV_MAX_LENGTH = 4

        fun getValidator(type: CheckoutValidationType) : Validator = CheckoutValidatorFactory(type)

        /**
         * Returns false for any validator type other than CVV.
         */
        fun validateCheckoutBySubtype(
                text: String,
                validatorType: ValidatorType) : Boolean = when(validatorType){
            CheckoutValidationType.CVV-> {
               // Accepts exactly 3 or 4 characters of any kind: "123" and "12a4" pass, while "12"
               // and "12345" fail, because digits are not checked.
               text.isNotEmpty() && (text.length == CVV_MIN_LENGTH || text.length == CVV_MAX_LENGTH)
           }
            else -> false
        }
    }

    enum class CheckoutValidationType : ValidatorType {
        CVV;
    }
}
