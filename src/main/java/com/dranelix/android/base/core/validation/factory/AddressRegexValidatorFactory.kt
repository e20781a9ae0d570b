package com.dranelix.android.base.core.validation.factory

import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.Validator
import java.util.regex.Pattern

/**
 * An address field validated with the rules the country's address form sends: a pattern, length
 * limits and whether the field may stay empty.
 */
class AddressRegexValidatorFactory private constructor(
    override val subType: AddressValidatorFactory.AddressValidationType,
    val regex: Pattern?,
    val minLength: Int?,
    val maxLength: Int?,
    val isOptional: Boolean?
) : ValidatorFactory(subType) {

    companion object {

        fun getValidator(
            type: AddressValidatorFactory.AddressValidationType,
            regex: Pattern?,
            minLength: Int?,
            maxLength: Int?,
            isOptional: Boolean? = null
        ): Validator = AddressRegexValidatorFactory(type, regex, minLength, maxLength, isOptional)

        /**
         * Empty text is an EmptyError unless the field is optional. Otherwise the length is checked
         * against both limits (inclusive, no upper limit when maxLength is null) before the
         * pattern, which must match the whole text.
         */
        fun validateErrorTypeByRegex(text: String, isOptional: Boolean, minLength: Int, maxLength: Int?, regex: Pattern?): ErrorType? = when {
            text.isEmpty() -> if (isOptional) null else DefaultErrorType.EmptyError
            text.length < minLength -> DefaultErrorType.MinLengthError
            maxLength != null && text.length > maxLength -> DefaultErrorType.MaxLengthError
            regex != null && !regex.matcher(text).matches() -> DefaultErrorType.RegexError
            else -> null
        }
    }
}
