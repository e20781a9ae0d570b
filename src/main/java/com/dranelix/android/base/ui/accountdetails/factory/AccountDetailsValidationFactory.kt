package com.dranelix.android.base.ui.accountdetails.factory

import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.SpinnerValidationState
import com.dranelix.android.base.core.validation.ValidationState
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory
import com.dranelix.android.base.core.validation.factory.AccountDetailsValidatorFactory.AccountDetailsValidationType
import com.dranelix.android.base.core.validation.factory.AddressRegexValidatorFactory
import com.dranelix.android.base.core.validation.factory.AddressValidatorFactory.AddressValidationType
import com.dranelix.android.base.core.validation.model.AccountFormType
import com.dranelix.android.base.core.validation.model.Validator
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsEmail
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsPassword
import com.dranelix.android.base.ui.accountdetails.model.AccountUserDetails
import com.dranelix.domain.language.LanguageManager
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * The validation of each section of the account details form. Every field starts valid or invalid
 * by the value it holds; the date of birth may be left empty.
 */
class AccountDetailsValidationFactory @Inject constructor(private val languageManager: LanguageManager) {

    /** The typed title ("other"): required, as long as a name. */
    val personTitleValidationState: ValidationState
        get() = EditTextValidationState(AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.NAME))

    /**
     * Names follow the country's address rules (pattern and length) when
     * addressFieldsShouldVerifyCharacters is set and the country has a rule; else the account's
     * name rule. The title is required where the country's title field is mandatory.
     */
    fun createUserDetailsValidationFactory(
        accountUserDetails: AccountUserDetails,
        fields: List<AddressField>,
        addressFieldsShouldVerifyCharacters: Boolean,
    ): FormValidation<AccountFormType> {
        val rules = if (addressFieldsShouldVerifyCharacters) fields.associateBy { it.type } else emptyMap()
        val titleMandatory = fields.firstOrNull { it.type == AddressFieldType.PERSON_TITLE }?.mandatory ?: false
        return FormValidation(
            mapOf(
                AccountFormType.ACCOUNT_DETAILS_FIRST_NAME to
                    editTextState(nameValidator(AddressValidationType.FIRST_NAME, rules[AddressFieldType.FIRST_NAME]), accountUserDetails.firstName),
                AccountFormType.ACCOUNT_DETAILS_LAST_NAME to
                    editTextState(nameValidator(AddressValidationType.LAST_NAME, rules[AddressFieldType.LAST_NAME]), accountUserDetails.lastName),
                AccountFormType.ACCOUNT_DETAILS_BIRTH_DAY to editTextState(datePartValidator(DAY_MONTH_LENGTH), accountUserDetails.birthDay),
                AccountFormType.ACCOUNT_DETAILS_BIRTH_MONTH to editTextState(datePartValidator(DAY_MONTH_LENGTH), accountUserDetails.birthMonth),
                AccountFormType.ACCOUNT_DETAILS_BIRTH_YEAR to editTextState(datePartValidator(YEAR_LENGTH), accountUserDetails.birthYear),
                AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_SPINNER to
                    SpinnerValidationState(isMandatory = titleMandatory, isSelected = accountUserDetails.personTitle != null),
            )
        )
    }

    /** A valid address, and the current password that confirms the change. */
    fun createEmailValidationFactory(email: AccountDetailsEmail): FormValidation<AccountFormType> = FormValidation(
        mapOf(
            AccountFormType.ACCOUNT_DETAILS_EMAIL to
                editTextState(AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.EMAIL_ADDRESS), email.email),
            AccountFormType.ACCOUNT_DETAILS_EMAIL_CURRENT_PASSWORD to editTextState(requiredValidator(), email.password),
        )
    )

    /**
     * The current password only has to be given (it may predate today's rules); the new one and
     * its confirmation follow the password rules. That the two match is checked by the caller.
     */
    fun createPasswordValidationFactory(password: AccountDetailsPassword): FormValidation<AccountFormType> {
        val passwordValidator = AccountDetailsValidatorFactory.getValidator(
            AccountDetailsValidationType.PASSWORD,
            languageManager.languageIsoOrSupported
        )
        return FormValidation(
            mapOf(
                AccountFormType.ACCOUNT_DETAILS_CURRENT_PASSWORD to editTextState(requiredValidator(), password.currentPassword),
                AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD to editTextState(passwordValidator, password.newPassword),
                AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM to editTextState(passwordValidator, password.confirmNewPassword),
            )
        )
    }

    private fun nameValidator(type: AddressValidationType, rule: AddressField?): Validator =
        rule?.let { AddressRegexValidatorFactory.getValidator(type, it.regex, it.minLength, it.maxLength, !it.mandatory) }
            ?: AccountDetailsValidatorFactory.getValidator(AccountDetailsValidationType.NAME)

    private fun requiredValidator(): Validator =
        AddressRegexValidatorFactory.getValidator(AddressValidationType.ADDRESS_LINE, null, 1, null)

    /** Digits only, up to maxLength of them; empty is allowed. */
    private fun datePartValidator(maxLength: Int): Validator =
        AddressRegexValidatorFactory.getValidator(AddressValidationType.ADDRESS_LINE_OPTIONAL, DIGITS, 1, maxLength, true)

    private fun editTextState(validator: Validator, value: String?): EditTextValidationState {
        val state = EditTextValidationState(validator)
        state.update(state.validate(value.orEmpty()) == null, null)
        return state
    }

    private companion object {
        const val DAY_MONTH_LENGTH = 2
        const val YEAR_LENGTH = 4
        val DIGITS: Pattern = Pattern.compile("[0-9]+")
    }
}
