/*
 * Checks address fields by type. Each type maps to an inclusive maximum length and to whether
 * empty text is allowed, and the text is then tested only for emptiness and length. Instances
 * carry just the type, and ValidatorFactory.validateFieldByErrorType dispatches them here.
 */
package com.dranelix.android.base.core.validation.factory

import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.android.base.core.validation.model.ValidatorType

class AddressValidatorFactory private constructor(
    override val subType: AddressValidationType
) : ValidatorFactory(subType) {

    enum class AddressValidationType : ValidatorType {
        FIRST_NAME,
        LAST_NAME,
        ADDRESS_LINE,
        ADDRESS_LINE_OPTIONAL,
        CITY,
        CITY_OPTIONAL,
        STATE,
        STATE_OPTIONAL,
        ZIP_CODE,
        ZIP_CODE_OPTIONAL,
        PHONE_NUMBER
    }

    companion object {
        // Inclusive upper limits of each field's length.
        private const val NAME_MAX_LENGTH = 100
        /**
         * Address line and state share the name limit of 100, and phone number shares the city
         * limit of 20.
         */
        private const val ADDRESS_MAX_LENGTH = NAME_MAX_LENGTH
        private const val CITY_MAX_LENGTH = 20
        private const val STATE_MAX_LENGTH = NAME_MAX_LENGTH
        private const val ZIP_CODE_MAX_LENGTH = 9
        private const val PHONE_NUMBER_MAX_LENGTH = CITY_MAX_LENGTH

        fun getValidator(type: AddressValidationType): Validator = AddressValidatorFactory(type)

        /**
         * Optional fields accept empty text; required ones give EmptyError. Text longer than the
         * field's limit gives MaxLengthError.
         */
        fun validateAddress(text: String, type: AddressValidationType): ErrorType? {
            // The when covers the whole enum, so a new type cannot compile until it gets a limit
            // and an optional flag here.
            val (maxLength, isOptional) = when (type) {
                AddressValidationType.FIRST_NAME, AddressValidationType.LAST_NAME -> NAME_MAX_LENGTH to false
                AddressValidationType.ADDRESS_LINE -> ADDRESS_MAX_LENGTH to false
                AddressValidationType.ADDRESS_LINE_OPTIONAL -> ADDRESS_MAX_LENGTH to true
                AddressValidationType.CITY -> CITY_MAX_LENGTH to false
                AddressValidationType.CITY_OPTIONAL -> CITY_MAX_LENGTH to true
                AddressValidationType.STATE -> STATE_MAX_LENGTH to false
                AddressValidationType.STATE_OPTIONAL -> STATE_MAX_LENGTH to true
                AddressValidationType.ZIP_CODE -> ZIP_CODE_MAX_LENGTH to false
                AddressValidationType.ZIP_CODE_OPTIONAL -> ZIP_CODE_MAX_LENGTH to true
                // Phone number has no optional variant, so empty text always gives EmptyError.
                AddressValidationType.PHONE_NUMBER -> PHONE_NUMBER_MAX_LENGTH to false
            }
            return when {
                // No minimum length or pattern applies here, so any non-empty text within the
                // limit passes.
                text.isEmpty() -> if (isOptional) null else DefaultErrorType.EmptyError
                // For example, a ZIP_CODE of 10 characters exceeds 9 and gives MaxLengthError,
                // while 9 characters pass.
                text.length > maxLength -> DefaultErrorType.MaxLengthError
                else -> null
            }
        }
    }
}
