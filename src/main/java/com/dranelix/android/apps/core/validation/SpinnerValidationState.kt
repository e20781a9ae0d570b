/*
 * Holds a spinner field's validity: the stored flag follows whether something is selected, but
 * only mandatory spinners consult it. validateSpinner computes the error from the new selection
 * before storing it.
 */
package com.dranelix.android.apps.core.validation

import com.dranelix.android.apps.core.validation.model.DefaultErrorType
import com.dranelix.android.apps.core.validation.model.ErrorType
import com.dranelix.android.apps.core.validation.model.FormType

data class SpinnerValidationState(
        private val isMandatory: Boolean = false,
        private var isSelected: Boolean = false
) : ValidationState() {

    init {
        update(isSelected)
    }

    /**
     * A non-mandatory spinner reports valid whatever flag was stored.
     */
    override fun isValid(): Boolean {
        return if (isMandatory) {
            super.isValid()
        } else {
            true
        }
    }

    fun update(isSelected: Boolean) {
        setIsValid(isSelected)
    }

    /**
     * Checks the passed selection against isMandatory only and leaves stored state unchanged. A
     * mandatory spinner with nothing selected gives EmptyError.
     */
    fun validate(isSelected: Boolean): ErrorType? {
        var error: ErrorType? = null

        if (isMandatory && !isSelected) {
            error = DefaultErrorType.EmptyError
        }

        return error
    }

    companion object {
        fun <T : FormType> validateSpinner(validation: FormValidation<T>, type: T, isSelected: Boolean): ErrorType? {
            val field = validation.getField(type) as? SpinnerValidationState
            val errorType = field?.validate(isSelected)
            field?.update(isSelected)
            return errorType
        }
    }
}
