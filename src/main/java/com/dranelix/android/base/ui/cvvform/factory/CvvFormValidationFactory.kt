/*
 * Builds a form validation with a single CVV field, pairing the CVV field key with a validator
 * chosen from the card validator factory using the optional pattern.
 */
package com.dranelix.android.base.ui.cvvform.factory

import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.factory.CreditCardValidatorFactory
import com.dranelix.android.base.core.validation.model.CvvFormType
import java.util.regex.Pattern

class CvvFormValidationFactory {

    fun create(pattern: Pattern?): FormValidation<CvvFormType> {

        val cvv = Pair(CvvFormType.CVV_FORM_CVV, EditTextValidationState(
            validator = CreditCardValidatorFactory.getValidator(CreditCardValidatorFactory.CreditCardValidationType.CVV, pattern),
            isFormatValid = { cvv -> cvv.length > 2 }
        ))

        return FormValidation(mapOf(cvv))
    }
}
