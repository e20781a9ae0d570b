/*
 * Tracks text-field validity. onTextChanged decides whether a change is reported and whether the
 * cursor is disabled, validate delegates to ValidatorFactory with the stored validator, and
 * validateEditText stores the result while hiding the error in validate mode.
 */
package com.dranelix.android.apps.core.validation

import com.dranelix.android.apps.core.validation.factory.ValidatorFactory
import com.dranelix.android.apps.core.validation.model.ErrorType
import com.dranelix.android.apps.core.validation.model.FormType
import com.dranelix.android.apps.core.validation.model.Validator
import com.dranelix.android.apps.ui.view.OnValidateEditText

data class EditTextValidationState(
        private val validator: Validator,
        private val behaviour: ((String) -> Boolean)? = null)
    : ValidationState() {

    /**
     * The behaviour check comes first: when behaviour rejects the text and forced is false, the
     * cursor is disabled. Otherwise a forced call or a length change re-enables it. With equal
     * lengths, no forcing and accepted text, it returns null, meaning there is nothing to report.
     */
    fun onTextChanged(text: String, lengthBefore: Int, lengthAfter: Int, forced: Boolean): OnValidateEditText? {
        val shouldDisableCursor: Boolean

        if (behaviour != null && !behaviour.invoke(text) && !forced) {
            shouldDisableCursor = true
        } else if (forced || lengthBefore != lengthAfter) {
            shouldDisableCursor = false
        } else {
            return null
        }

        return OnValidateEditText(text, shouldDisableCursor)
    }

    fun update(isValid: Boolean, error: ErrorType?) {
        setIsValid(isValid)
        setError(error)
    }

    fun validate(text: String, error: String? = null): ErrorType? {
        // A null error message is passed on as an empty string.
        return ValidatorFactory.validateFieldByErrorType(text, error.orEmpty(), validator)
    }

    companion object {
        fun <T : FormType> onTextChanged(validation: FormValidation<T>, type: T, text: String, lengthBefore: Int, lengthAfter: Int, forced: Boolean): OnValidateEditText? {
            val field = validation.getField(type) as? EditTextValidationState
            return field?.onTextChanged(text, lengthBefore, lengthAfter, forced)
        }

        fun <T : FormType> validateEditText(validation: FormValidation<T>, type: T, text: String, validateMode: Boolean): ErrorType? {
            val field = validation.getField(type) as? EditTextValidationState
            val validationError = field?.validate(text)
            var errorType = validationError

            if (validateMode) {
                errorType = null  //show error only if not in text typing mode
            }

            // Validity follows the real validation result even when the returned error is
            // suppressed, so the field can be stored as invalid with no error set.
            field?.update(validationError == null, errorType)
            return errorType
        }
    }
}
