/*
 * Builds the form's list of rows and, for each later event, returns a new list derived from the
 * current one. Data-class rows are changed through copy and the input list is never modified.
 * createPlaceholders gives the loading skeleton, and create gives the full form from the
 * validation state, the helper's values and the title, consent and language information. The
 * remaining methods change one field's value or error, the button's enabled, loading or error
 * state, and whether the other inputs are enabled. Apart from create, which computes the button's
 * enabled state with validateAll, callers pass that state in as areAllFieldsValid.
 */
package com.dranelix.android.base.ui.registerandlogin.item

import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.core.validation.model.ValidationInformation
import com.dranelix.android.base.ui.base.model.PersonOtherSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonTitleInformation
import com.dranelix.android.base.ui.base.model.PreferredLanguage
import com.dranelix.android.base.ui.registerandlogin.model.ConsentsInformation
import com.dranelix.android.base.ui.registerandlogin.model.LanguageInformation
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginButton
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginButtonPlaceholder
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginCheckboxOptions
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginCheckboxOptionsPlaceholder
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginConsents
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEditText
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginForgottenPassword
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginHelper
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginLegalConsents
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginLegalConsentsPlaceholder
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginListItem
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSpinner
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSpinnerPlaceholder
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginTermsAndConditions
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginTermsAndConditionsPlaceholder
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginTitleInputType
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.ui.registerandlogin.model.TitleEditText
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.account.usecase.MarketingPreferenceParameter
import javax.inject.Inject

/**
 * The rows of the form, top to bottom: the operation switch, the fields the validation holds
 * (title, names, email, password), the forgotten-password link on sign-in, the marketing consent
 * (register, guest), the registration terms (register), the submit button and the terms links.
 * The other methods answer the list after one change.
 */
class RegisterAndLoginFactory @Inject constructor(
    private val editTextFactory: RegisterAndLoginEditTextFactory,
    private val buttonFactory: RegisterAndLoginButtonFactory,
    private val consentsFactory: RegisterAndLoginConsentsFactory,
) {

    /**
     * Row counts: REGISTER gives 10 rows (options, spinner, four fields, consents, legal, button,
     * terms). SIGN_IN gives 5 rows (options, two fields, button, terms). CHECKOUT also gives 5
     * rows (options, one field, consents, button, terms).
     */
    fun createPlaceholders(signInOperation: SignInOperation, isAtCheckout: Boolean, countryIso: String): List<RegisterAndLoginListItem> = buildList {
        add(RegisterAndLoginCheckboxOptionsPlaceholder)
        if (signInOperation == SignInOperation.REGISTER) {
            add(RegisterAndLoginSpinnerPlaceholder)
            // Two extra field placeholders appear for register only.
            repeat(2) { add(editTextFactory.createPlaceholder()) }
        }
        add(editTextFactory.createPlaceholder())
        // The second field placeholder is left out at checkout.
        if (signInOperation != SignInOperation.CHECKOUT) add(editTextFactory.createPlaceholder())
        // countryIso reaches only the consents placeholder.
        if (signInOperation != SignInOperation.SIGN_IN) add(consentsFactory.createPlaceholder(countryIso))
        if (signInOperation == SignInOperation.REGISTER) add(RegisterAndLoginLegalConsentsPlaceholder)
        add(buttonFactory.createPlaceholder())
        add(RegisterAndLoginTermsAndConditionsPlaceholder)
    }

    fun create(
        signInOperation: SignInOperation,
        isAtCheckout: Boolean,
        formValidation: FormValidation<RegisterAndLoginFormType>,
        helper: RegisterAndLoginHelper,
        personTitleInformation: PersonTitleInformation,
        consentsInformation: ConsentsInformation,
        languageInformation: LanguageInformation,
    ): List<RegisterAndLoginListItem> = buildList {
        add(RegisterAndLoginCheckboxOptions(signInOperation, isAtCheckout))
        // Field rows follow FIELD_ORDER, not the order the validation holds them in, and only
        // types the validation holds become rows. The title spinner becomes a spinner row and
        // every other type becomes an edit text row.
        FIELD_ORDER.filter { formValidation.getField(it) != null }.forEach { formType ->
            if (formType == RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER) {
                add(RegisterAndLoginSpinner(formType, personTitleInformation.titles, personTitleInformation.selectedTitle))
            } else {
                // The safe cast gives null when the field's state is not an
                // EditTextValidationState, and the edit text factory then receives null.
                add(editTextFactory.create(signInOperation, formType, formValidation.getField(formType) as? EditTextValidationState, helper.value(formType)))
            }
        }
        if (signInOperation == SignInOperation.SIGN_IN) add(RegisterAndLoginForgottenPassword())
        // The consent row depends on whether the validation holds the email-preference field, not
        // on the operation itself.
        if (formValidation.getField(RegisterAndLoginFormType.REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE) != null) {
            add(consentsFactory.create(helper.receiveEmailPreference, helper.marketingPreference, helper.preferredLanguage, consentsInformation.toggle, languageInformation))
        }
        if (signInOperation == SignInOperation.REGISTER) add(RegisterAndLoginLegalConsents(consentsInformation.registration?.description))
        // The button's enabled state is computed by validating every field at build time.
        add(buttonFactory.create(signInOperation, formValidation.validateAll()))
        add(RegisterAndLoginTermsAndConditions(signInOperation))
    }

    /**
     * Only the edit text of the failing type gets the error. Other edit texts go through enable
     * and keep their own validation info. The button stops loading, and every other input is
     * enabled again.
     */
    fun onFieldError(listItems: List<RegisterAndLoginListItem>, formType: FormType, error: StringResource): List<RegisterAndLoginListItem> =
        listItems.map { item ->
            when {
                item is RegisterAndLoginEditText && item.formType == formType -> item.copy(validationInformation = ValidationInformation(error))
                item is RegisterAndLoginButton -> item.copy(isLoading = false)
                else -> enable(item, true)
            }
        }

    fun updateEditText(
        listItems: List<RegisterAndLoginListItem>,
        formType: FormType,
        text: String,
        error: StringResource?,
        areAllFieldsValid: Boolean,
    ): List<RegisterAndLoginListItem> = listItems.map { item ->
        when {
            // The matching field's value and validation info are replaced, with error allowed to
            // be null. Rows other than the button are returned as the same instances.
            item is RegisterAndLoginEditText && item.formType == formType -> item.copy(value = text, validationInformation = ValidationInformation(error))
            item is RegisterAndLoginButton -> item.copy(enabled = areAllFieldsValid)
            else -> item
        }
    }

    fun onCheckboxChecked(
        listItems: List<RegisterAndLoginListItem>,
        formType: RegisterAndLoginFormType,
        isChecked: Boolean,
        areAllFieldsValid: Boolean,
    ): List<RegisterAndLoginListItem> = listItems.map { item ->
        when {
            // The formType test does not depend on the row. For any other form type the consents
            // row is left unchanged, while the button is still updated.
            item is RegisterAndLoginConsents && formType == RegisterAndLoginFormType.REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE -> item.copy(marketingConsentsChecked = isChecked)
            item is RegisterAndLoginButton -> item.copy(enabled = areAllFieldsValid)
            else -> item
        }
    }

    /**
     * T is unconstrained. An option that is neither PreferredLanguage nor
     * MarketingPreferenceParameter changes only the button.
     */
    fun <T> onCheckboxOptionChanged(
        listItems: List<RegisterAndLoginListItem>,
        formType: FormType,
        option: T,
        areAllFieldsValid: Boolean,
    ): List<RegisterAndLoginListItem> = listItems.map { item ->
        when {
            item is RegisterAndLoginConsents && option is PreferredLanguage -> item.copy(selectedPreferred = option)
            item is RegisterAndLoginConsents && option is MarketingPreferenceParameter -> item.copy(marketingPreferenceParameter = option)
            item is RegisterAndLoginButton -> item.copy(enabled = areAllFieldsValid)
            else -> item
        }
    }

    /**
     * Shows the chosen title in the spinner; with "other" the title field follows the spinner,
     * otherwise it goes.
     */
    fun onPersonTitleSpinnerSelected(
        listItems: List<RegisterAndLoginListItem>,
        title: String?,
        inputType: RegisterAndLoginTitleInputType,
        isSelected: Boolean,
        areAllFieldsValid: Boolean,
    ): List<RegisterAndLoginListItem> {
        // The operation is read from the list's options row. If there is no such row, it falls
        // back to REGISTER.
        val signInOperation = listItems.filterIsInstance<RegisterAndLoginCheckboxOptions>().firstOrNull()?.signInOperation ?: SignInOperation.REGISTER
        // Any existing title edit text is dropped first, so repeated selections never leave two
        // title fields.
        val withoutTitleField = listItems.filterNot { it is RegisterAndLoginEditText && it.formType == RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_EDIT_TEXT }
        return buildList {
            withoutTitleField.forEach { item ->
                when (item) {
                    is RegisterAndLoginSpinner -> {
                        // With isSelected false the selection is cleared. With TitleEditText the
                        // first PersonOtherSelectedTitle is chosen. Otherwise the first title
                        // whose text equals title is chosen, or null if none matches.
                        val selected = when {
                            !isSelected -> null
                            inputType == TitleEditText -> item.titles.firstOrNull { it is PersonOtherSelectedTitle }
                            else -> item.titles.firstOrNull { it.title == title }
                        }
                        add(item.copy(selectedTitle = selected))
                        // The title field is inserted directly after the spinner with no
                        // validation state and no value. Text typed into a previous title field is
                        // therefore not carried over.
                        if (inputType == TitleEditText) {
                            add(editTextFactory.create(signInOperation, RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_EDIT_TEXT, null, null))
                        }
                    }
                    is RegisterAndLoginButton -> add(item.copy(enabled = areAllFieldsValid))
                    else -> add(item)
                }
            }
        }
    }

    /**
     * Any earlier button error is cleared, and every other input is disabled while the request
     * runs.
     */
    fun onTransactionLoading(listItems: List<RegisterAndLoginListItem>): List<RegisterAndLoginListItem> =
        listItems.map { item -> if (item is RegisterAndLoginButton) item.copy(isLoading = true, error = null) else enable(item, false) }

    /** Ends the request: the fields open again and the button shows the message, if any. */
    fun onTransactionFailed(listItems: List<RegisterAndLoginListItem>, error: StringResource?): List<RegisterAndLoginListItem> =
        listItems.map { item -> if (item is RegisterAndLoginButton) item.copy(isLoading = false, error = error) else enable(item, true) }

    /** Too many attempts: the button stays off with the wait message. */
    fun onMaxAttemptsReached(listItems: List<RegisterAndLoginListItem>, message: StringResource): List<RegisterAndLoginListItem> =
        listItems.map { item -> if (item is RegisterAndLoginButton) item.copy(isLoading = false, enabled = false, error = message) else enable(item, true) }

    /**
     * Rows of types not listed here, such as the terms, legal and placeholder rows, come back as
     * the same instance.
     */
    private fun enable(item: RegisterAndLoginListItem, enabled: Boolean): RegisterAndLoginListItem = when (item) {
        is RegisterAndLoginEditText -> item.copy(enabled = enabled)
        is RegisterAndLoginSpinner -> item.copy(enabled = enabled)
        is RegisterAndLoginConsents -> item.copy(enabled = enabled)
        is RegisterAndLoginCheckboxOptions -> item.copy(enabled = enabled)
        is RegisterAndLoginForgottenPassword -> item.copy(enabled = enabled)
        else -> item
    }

    companion object {
        /**
         * Sets the order of the field rows in create. A form type missing from this list never
         * becomes a row there, even if the validation holds it.
         */
        private val FIELD_ORDER = listOf(
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER,
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_EDIT_TEXT,
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_FIRST_NAME,
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_LAST_NAME,
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_EMAIL,
            RegisterAndLoginFormType.REGISTER_AND_LOGIN_PASSWORD,
        )
    }
}
