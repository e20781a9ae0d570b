package com.dranelix.android.base.core.validation

import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.FormType

/**
 * A spinner field: valid once something is selected, or always when it is not mandatory.
 */
class SpinnerValidationState(
    private val isMandatory: Boolean = false,
    isSelected: Boolean = false
) : ValidationState() {

    init {
        update(isSelected)
    }

    override fun isValid(): Boolean = if (isMandatory) super.isValid() else true

    fun update(isSelected: Boolean) {
        setIsValid(isSelected)
    }

    /**
     * Only a mandatory spinner with nothing selected gives EmptyError.
     */
    fun validate(isSelected: Boolean): ErrorType? =
        if (isMandatory && !isSelected) DefaultErrorType.EmptyError else null

    companion object {
        /**
         * The error is computed before the stored state is updated. Returns null when the type
         * maps to no spinner field.
         */
        fun <T : FormType> validateSpinner(validation: FormValidation<T>, formType: T, isSelected: Boolean): ErrorType? {
            val field = validation.getField(formType) as? SpinnerValidationState
            val errorType = field?.validate(isSelected)
            field?.update(isSelected)
            return errorType
        }
    }
}
