package com.dranelix.android.base.core.validation

import com.dranelix.android.base.core.validation.factory.ValidatorFactory
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.android.base.ui.view.OnValidateEditText

/**
 * An edit-text field. isFormatValid tells whether the text typed so far is complete enough to
 * show errors while typing.
 */
class EditTextValidationState(
    private val validator: Validator,
    private val isFormatValid: ((String) -> Boolean)? = null
) : ValidationState() {

    /**
     * While the text is not yet well formed and no error shows, the text is validated without
     * showing an error. Otherwise it is validated with errors when an error shows or the length
     * changed; returns null when there is nothing to validate.
     */
    fun onTextChanged(text: String, lengthBefore: Int, lengthAfter: Int, isShowingError: Boolean): OnValidateEditText? {
        val validateWithoutError = when {
            isFormatValid != null && !isFormatValid.invoke(text) && !isShowingError -> true
            isShowingError || lengthBefore != lengthAfter -> false
            else -> return null
        }
        return OnValidateEditText(text, validateWithoutError)
    }

    fun update(isValid: Boolean, error: ErrorType?) {
        setIsValid(isValid)
        this.error = error
    }

    fun validate(text: String): ErrorType? = ValidatorFactory.validateFieldByErrorType(text, validator)

    companion object {
        fun <T : FormType> onTextChanged(
            formValidation: FormValidation<T>,
            formType: T,
            text: String,
            lengthBefore: Int,
            lengthAfter: Int,
            isShowingError: Boolean
        ): OnValidateEditText? {
            val field = formValidation.getField(formType) as? EditTextValidationState
            return field?.onTextChanged(text, lengthBefore, lengthAfter, isShowingError)
        }

        /**
         * Returns the error to show, or null when the type maps to no edit-text field. With
         * validateWithoutError no error is shown, but the field's validity still follows the text.
         */
        fun <T : FormType> validateEditText(
            formValidation: FormValidation<T>,
            formType: T,
            text: String,
            validateWithoutError: Boolean
        ): ErrorType? {
            val field = formValidation.getField(formType) as? EditTextValidationState
            val validationError = field?.validate(text)
            val errorType = if (validateWithoutError) null else validationError
            field?.update(validationError == null, errorType)
            return errorType
        }
    }
}
