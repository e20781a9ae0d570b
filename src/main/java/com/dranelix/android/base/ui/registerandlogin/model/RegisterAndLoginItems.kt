package com.dranelix.android.base.ui.registerandlogin.model

import com.dranelix.android.base.core.validation.model.EditTextAttributes
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.core.validation.model.ValidationInformation
import com.dranelix.android.base.ui.base.model.ListItem
import com.dranelix.android.base.ui.base.model.PersonTitle
import com.dranelix.android.base.ui.base.model.PreferredLanguage
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.account.usecase.MarketingPreferenceParameter

/**
 * A row of the form: its view type is its section type, and a row is "the same item" as another
 * of the same section (and, for fields, the same form type).
 */
abstract class RegisterAndLoginItem(private val sectionViewType: RegisterAndLoginSectionViewType) : RegisterAndLoginListItem {

    override fun getSectionViewType(): RegisterAndLoginSectionViewType = sectionViewType

    override fun getViewType(): Int = sectionViewType.ordinal

    override fun <ITEM : ListItem> isTheSameItemAs(newItem: ITEM): Boolean =
        newItem is RegisterAndLoginItem && newItem.sectionViewType == sectionViewType && newItem.key() == key()

    override fun <ITEM : ListItem> hasTheSameContentsAs(newItem: ITEM): Boolean = this == newItem

    protected open fun key(): Any? = null
}

/** The sign-in / register / guest switch. */
data class RegisterAndLoginCheckboxOptions(
    val signInOperation: SignInOperation,
    val isAtCheckout: Boolean,
    val enabled: Boolean = true,
) : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginCheckboxOptions)

object RegisterAndLoginCheckboxOptionsPlaceholder : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginCheckboxOptionsPlaceholder)

data class RegisterAndLoginEditText(
    val formType: RegisterAndLoginFormType,
    val signInOperation: SignInOperation,
    val value: String,
    val validationInformation: ValidationInformation,
    val textAttributes: EditTextAttributes?,
    val requestFocus: Boolean,
    val enabled: Boolean = true,
) : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginEditText) {
    override fun key(): Any = formType
}

object RegisterAndLoginEditTextPlaceholder : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginEditTextPlaceholder)

/** The person-title spinner; with "other" chosen the title is typed in the field below it. */
data class RegisterAndLoginSpinner(
    val formType: RegisterAndLoginFormType,
    val titles: List<PersonTitle>,
    val selectedTitle: PersonTitle?,
    val enabled: Boolean = true,
) : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginSpinner) {
    override fun key(): Any = formType
}

object RegisterAndLoginSpinnerPlaceholder : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginSpinnerPlaceholder)

/** The marketing consent of the register and guest forms, with the email language and department choices. */
data class RegisterAndLoginConsents(
    val marketingConsentsChecked: Boolean?,
    val consentsDescription: String?,
    val gdprPrivacy: String?,
    val showLanguageSelector: Boolean,
    val preferredLanguageList: List<PreferredLanguage>,
    val displayAlternativeUI: Boolean,
    val showEmailPreferences: Boolean,
    val marketingPreferenceParameter: MarketingPreferenceParameter?,
    val selectedPreferred: PreferredLanguage?,
    val selectedBrand: Int,
    val enabled: Boolean = true,
) : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginConsents)

data class RegisterAndLoginConsentsPlaceholder(val displayAlternativeUI: Boolean) :
    RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginConsentsPlaceholder)

/** The registration terms the user accepts by registering (HTML). */
data class RegisterAndLoginLegalConsents(val description: String?) :
    RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginLegalConsents)

object RegisterAndLoginLegalConsentsPlaceholder : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginLegalConsentsPlaceholder)

data class RegisterAndLoginForgottenPassword(val enabled: Boolean = true) :
    RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginForgottenPassword)

/** The terms and privacy links under the form. */
data class RegisterAndLoginTermsAndConditions(val signInOperation: SignInOperation) :
    RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginTermsAndConditions)

object RegisterAndLoginTermsAndConditionsPlaceholder : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginTermsAndConditionsPlaceholder)

/** The submit button: its label, whether it can be pressed, the request running, and the last failure's message. */
data class RegisterAndLoginButton(
    val text: StringResource?,
    val enabled: Boolean,
    val isLoading: Boolean,
    val error: StringResource? = null,
) : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginButton)

object RegisterAndLoginButtonPlaceholder : RegisterAndLoginItem(RegisterAndLoginSectionViewType.RegisterAndLoginButtonPlaceholder)
