/*
 * Builds the form validation for the guest order tracking form by pairing each of its two field
 * types with an edit text validation state. Each state wraps a validator from the account details
 * validator factory. The view model creates it once, lazily, and every field change is checked
 * against the resulting map.
 */
package com.dranelix.android.base.ui.guestordertracking.factory

import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory
import com.dranelix.android.base.core.validation.model.GuestOrderTrackingFormType
import com.dranelix.domain.language.LanguageManager

class GuestOrderTrackingValidationFactory(
    val languageManager: LanguageManager,
) {

    /**
     * Each call builds a new FormValidation. The email validator receives the language ISO code
     * and the order number validator receives the language country, so each is set up from a
     * different locale value.
     */
    fun create(): FormValidation<GuestOrderTrackingFormType> {
        return FormValidation(
            mapOf(
                Pair(
                    GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_EMAIL_ADDRESS,
                    EditTextValidationState(
                        AccountDetailsValidatorFactory.getValidator(
                            AccountDetailsValidatorFactory.AccountDetailsValidationType.EMAIL_ADDRESS,
                            languageManager.getLanguageIsoOrDefault()
                        ),
                        { false }
                    )
                ),
                Pair(
                    GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_ORDER_NUMBER,
                    EditTextValidationState(
                        AccountDetailsValidatorFactory.getValidator(
                            AccountDetailsValidatorFactory.AccountDetailsValidationType.ORDER_NUMBER,
                            languageManager.getLanguageCountryOrDefault()
                        ),
                        { false }
                    )
                )
            )
        )
    }
}
