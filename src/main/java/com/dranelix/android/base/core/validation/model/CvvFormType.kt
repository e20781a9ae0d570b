/*
 * Keys the single CVV field of the CVV form in a FormValidation.
 */
package com.dranelix.android.base.core.validation.model

enum class CvvFormType : FormType {
    CVV_FORM_CVV
}
