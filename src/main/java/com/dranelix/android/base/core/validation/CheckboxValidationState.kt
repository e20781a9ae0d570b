package com.dranelix.android.base.core.validation

import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.FormType

/**
 * A checkbox field: a mandatory box is valid only while checked; any other box is always valid.
 */
class CheckboxValidationState(
    val isMandatory: Boolean = false,
    isChecked: Boolean
) : ValidationState() {

    init {
        update(isChecked)
    }

    override fun isValid(): Boolean = if (isMandatory) super.isValid() else true

    /**
     * A null value counts as unchecked.
     */
    fun update(isChecked: Boolean?) {
        setIsValid(isChecked ?: false)
    }

    /**
     * A mandatory box gives an error unless it is checked; a null value counts as unchecked.
     */
    fun validate(isChecked: Boolean?): ErrorType? =
        if (isMandatory && isChecked != true) DefaultErrorType.RegexError else null

    companion object {
        /**
         * Returns null and changes nothing when the type maps to no checkbox field. The error is
         * computed before the stored state is updated.
         */
        fun <T : FormType> validateCheckbox(validation: FormValidation<T>, formType: T, isChecked: Boolean?): ErrorType? {
            val field = validation.getField(formType) as? CheckboxValidationState
            val error = field?.validate(isChecked)
            field?.update(isChecked)
            return error
        }
    }
}
