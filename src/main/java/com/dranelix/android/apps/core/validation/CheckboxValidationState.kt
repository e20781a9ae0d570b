/*
 * Holds a checkbox field's validity: the stored flag follows the checked state, but only mandatory
 * checkboxes consult it. The companion helper looks the field up, computes an error from the new
 * value, then stores that value.
 */
package com.dranelix.android.apps.core.validation

import com.dranelix.android.apps.core.validation.model.DefaultErrorType
import com.dranelix.android.apps.core.validation.model.ErrorType
import com.dranelix.android.apps.core.validation.model.FormType
import com.dranelix.common.extensions.orFalse

data class CheckboxValidationState(
        val isMandatory: Boolean = false,
        val isChecked: Boolean
) : ValidationState() {

    /**
     * Runs during construction, so the base validity starts out equal to the checked state given
     * to the constructor.
     */
    init {
        update(isChecked)
    }

    override fun isValid(): Boolean {
        return if (isMandatory) {
            super.isValid()
        } else {
            true
        }
    }

    fun update(isChecked: Boolean?) {
        setIsValid(isChecked.orFalse())
    }

    fun validate(isChecked: Boolean?): ErrorType? {
        var error: ErrorType? = null

        if (isMandatory && !isChecked.orFalse()) {
            error = DefaultErrorType.RegexError
        }

        return error
    }

    companion object {
        /**
         * Yields null and updates nothing when the type maps to no checkbox state.
         */
        fun <T : FormType> validateCheckbox(validation: FormValidation<T>, type: T, isChecked: Boolean?): ErrorType? {
            val field = validation.getField(type) as? CheckboxValidationState
            val error = field?.validate(isChecked)
            field?.update(isChecked)
            return error
        }
    }
}
