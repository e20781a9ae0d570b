/*
 * Builds one FormValidation per form, keyed by each shown field's form type. The spinner and
 * check-box types get selection states, and every other type gets an edit-text state. The
 * validator for that edit-text state depends on the sign-in operation and, for names, on the
 * AddressField carried in the field information. Initial states are read from
 * RegisterAndLoginHelper, so the prefilled email is judged as soon as the form is built.
 */
package com.dranelix.android.base.ui.registerandlogin.model

import com.dranelix.android.base.core.validation.CheckboxValidationState
import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.SpinnerValidationState
import com.dranelix.android.base.core.validation.ValidationState
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory.AccountDetailsValidationType
import com.dranelix.android.base.core.validation.factory.AddressRegexValidatorFactory
import com.dranelix.android.base.core.validation.factory.AddressValidatorFactory.AddressValidationType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.domain.language.LanguageManager
import javax.inject.Inject

/**
 * The validation of the fields the form shows. Fields already holding a value (e.g. the email the
 * form was opened with) start valid or invalid by that value; empty ones start invalid.
 */
class RegisterAndLoginValidationFactory @Inject constructor(private val languageManager: LanguageManager) {

    /**
     * A state is created only for form types present in the list, so a field that is not shown
     * gets no entry. If two entries share a form type, associate keeps the later one.
     */
    fun create(
        signInOperation: SignInOperation,
        helper: RegisterAndLoginHelper,
        fieldInformationList: List<RegisterAndLoginFieldInformation>,
    ): FormValidation<RegisterAndLoginFormType> = FormValidation(
        fieldInformationList.associate { field -> field.formType to getValidationState(signInOperation, helper, field) }
    )

    /** The typed title ("other"): required, as long as a name. */
    fun getPersonTitleEditTextValidationState(): ValidationState =
        EditTextValidationState(AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.NAME))

    private fun getValidationState(
        signInOperation: SignInOperation,
        helper: RegisterAndLoginHelper,
        field: RegisterAndLoginFieldInformation,
    ): ValidationState = when (field.formType) {
        // Counts as selected as soon as title is non-null. That includes the empty string held
        // while "other" is chosen and nothing is typed yet.
        RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER -> SpinnerValidationState(isMandatory = true, isSelected = helper.title != null)
        RegisterAndLoginFormType.REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE -> CheckboxValidationState(isChecked = helper.receiveEmailPreference)
        // Both start checked regardless of what the helper holds for them.
        RegisterAndLoginFormType.REGISTER_AND_LOGIN_PREFERRED_LANGUAGE,
        RegisterAndLoginFormType.REGISTER_AND_LOGIN_MARKETING_PREFERENCE -> CheckboxValidationState(isChecked = true)
        else -> editTextState(getValidator(signInOperation, field), helper.value(field.formType))
    }

    private fun getValidator(signInOperation: SignInOperation, field: RegisterAndLoginFieldInformation): Validator = when (field.formType) {
        RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL -> AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.EMAIL_ADDRESS)
        // Signing in checks only that a password is given: accounts may predate today's password rules.
        RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD -> if (signInOperation == SignInOperation.SIGN_IN) {
            // Passes a null regex, a minimum of 1 and a null maximum, in the same argument order
            // nameValidator uses.
            AddressRegexValidatorFactory.getValidator(AddressValidationType.ADDRESS_LINE, null, 1, null)
        } else {
            // Used for every operation other than SIGN_IN, with the current language or a
            // supported fallback.
            AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.PASSWORD, languageManager.languageIsoOrSupported)
        }
        RegisterAndLoginFormType.REGISTER_AND_LOGIN_FIRST_NAME -> nameValidator(AddressValidationType.FIRST_NAME, field)
        RegisterAndLoginFormType.REGISTER_AND_LOGIN_LAST_NAME -> nameValidator(AddressValidationType.LAST_NAME, field)
        else -> AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.NAME)
    }

    /** The country's rule for the name when it has one, else the account's name rule. */
    private fun nameValidator(type: AddressValidationType, field: RegisterAndLoginFieldInformation): Validator =
        field.addressField?.let {
            // Applies the country's regex and length limits. A field the country does not mark
            // mandatory is passed as optional through !mandatory.
            AddressRegexValidatorFactory.getValidator(type, it.regex, it.minLength, it.maxLength, !it.mandatory)
        } ?: AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.NAME)

    private fun editTextState(validator: Validator, value: String?): EditTextValidationState {
        val state = EditTextValidationState(validator)
        // A null or empty value leaves the new state untouched. Otherwise the state is updated
        // with whether validate returned no error. For example, a prefilled malformed email makes
        // validate return an error, so update receives false.
        if (!value.isNullOrEmpty()) state.update(state.validate(value) == null, null)
        return state
    }
}
