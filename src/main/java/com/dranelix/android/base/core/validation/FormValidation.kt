package com.dranelix.android.base.core.validation

import com.dranelix.android.base.core.validation.model.FormType

/**
 * A form whose fields are keyed by [T], each with its validation state.
 */
class FormValidation<T : FormType>(private val fields: Map<T, ValidationState>) {

    fun getField(field: FormType): ValidationState? = fields[field]

    /**
     * True when every field is valid; a form with no fields counts as valid.
     */
    fun validateAll(): Boolean = fields.values.all { it.isValid() }

    /**
     * A field missing from the form counts as invalid.
     */
    fun isFieldValid(field: FormType): Boolean = getField(field)?.isValid() ?: false

    companion object {
        /**
         * Returns a copy with the field added, or replaced if the key is already there.
         */
        fun <T : FormType> addField(validation: FormValidation<T>, formType: T, validationState: ValidationState): FormValidation<T> =
            FormValidation(validation.fields + (formType to validationState))

        /**
         * Returns a copy without the field; the given form is never changed.
         */
        fun <T : FormType> removeField(validation: FormValidation<T>, formType: T): FormValidation<T> =
            FormValidation(validation.fields - formType)
    }
}
