/*
 * Turns a validator type into a validator from the factory matching its concrete kind, paired with
 * that type's ordinal, or null for kinds no branch handles.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory
import com.dranelix.android.base.core.validation.factory.AddressRegexValidatorFactory
import com.dranelix.android.base.core.validation.factory.AddressValidatorFactory
import com.dranelix.android.base.core.validation.factory.CheckoutValidatorFactory
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.android.base.core.validation.model.ValidatorType
import java.util.regex.Pattern

/**
 * The pattern, minLength, maxLength and isOptional arguments reach only the address branch; the
 * other branches ignore them.
 */
fun getValidatorType(validatorType: ValidatorType, pattern: Pattern? = null, minLength: Int? = null, maxLength: Int? = null, isOptional: Boolean? = null): Pair<Validator, Int>? {
    val validator: Validator
    return when (validatorType) {
        is CreditCardValidatorFactory.CreditCardValidationType -> {
            validator = CreditCardValidatorFactory.getValidator(validatorType)
            // The Int is the matched type's own ordinal, so it identifies a rule only together
            // with the kind of type it came from.
            Pair(validator, validatorType.ordinal)
        }

        is AddressValidatorFactory.AddressValidationType -> {
            // Address types are matched against AddressValidatorFactory's type but built by
            // AddressRegexValidatorFactory, and this is the only branch that passes on the
            // optional arguments.
            validator = AddressRegexValidatorFactory.getValidator(validatorType, pattern, minLength, maxLength, isOptional)
            Pair(validator, validatorType.ordinal)
        }

        is AccountDetailsValidatorFactory.AccountDetailsValidationType -> {
            validator = AccountDetailsValidatorFactory.getValidator(validatorType)
            Pair(validator, validatorType.ordinal)
        }

        is CheckoutValidatorFactory.CheckoutValidationType -> {
            validator = CheckoutValidatorFactory.getValidator(validatorType)
            Pair(validator, validatorType.ordinal)
        }

        else -> {
            // Any other ValidatorType gives no validator rather than an exception, so callers must
            // handle null.
            null
        }
    }
}
