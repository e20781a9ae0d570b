/*
 * Holds the row holders for each kind of form item; every holder reports user actions to the
 * shared handler. Most binds follow one order: drop the old listener, set the widget state from
 * the item, then attach a listener that captures the new item. This way state set during bind is
 * not reported back, and a recycled holder never fires for its previous item. The spinners also
 * compare each selection with the bound one and report only a different choice. The placeholder
 * binds nothing.
 */
package com.dranelix.android.base.ui.registerandlogin.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.registerandlogin.model.OnContinueAsGuestChecked
import com.dranelix.android.base.ui.registerandlogin.model.OnFormEvent
import com.dranelix.android.base.ui.registerandlogin.model.OnRegisterChecked
import com.dranelix.android.base.ui.registerandlogin.model.OnSignInChecked
import com.dranelix.android.base.ui.registerandlogin.model.OpenResetPassword
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginButton
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginCheckboxOptions
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginConsents
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginForgottenPassword
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginLegalConsents
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginListItem
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSectionEvents
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSpinner
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginTermsAndConditions
import com.dranelix.android.base.ui.registerandlogin.model.RemoveErrorMessage
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.ui.registerandlogin.model.Submit
import com.dranelix.android.base.ui.view.OnChecked
import com.dranelix.android.base.ui.view.OnCheckedOption
import com.dranelix.android.base.ui.view.OnSpinnerClosed
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.resources.toString
import com.dranelix.domain.account.usecase.MarketingPreferenceParameter

/**
 * Shortens the handler type used by every constructor below.
 */
private typealias Handler = ViewHolderListener<RegisterAndLoginSectionEvents>

/** The sign-in / register / guest switch; guest is offered only at checkout. */
class RegisterAndLoginCheckboxOptionsViewHolder(parent: ViewGroup, handler: Handler?) :
    RegisterAndLoginViewHolder<RegisterAndLoginCheckboxOptions>(parent, R.layout.viewtag_register_and_login_options, handler) {

    private val signIn: RadioButton = view(R.id.register_and_login_option_sign_in)
    private val register: RadioButton = view(R.id.register_and_login_option_register)
    private val guest: RadioButton = view(R.id.register_and_login_option_guest)

    override fun bind(item: RegisterAndLoginCheckboxOptions) {
        // Listeners are cleared before isChecked changes; otherwise setting the state would fire
        // the previous item's listeners.
        listOf(signIn, register, guest).forEach { it.setOnCheckedChangeListener(null); it.isEnabled = item.enabled }
        signIn.isChecked = item.signInOperation == SignInOperation.SIGN_IN
        register.isChecked = item.signInOperation == SignInOperation.REGISTER
        // Guest is checked for the CHECKOUT operation.
        guest.isChecked = item.signInOperation == SignInOperation.CHECKOUT
        // Guest is hidden away from checkout, but its checked state is still set from the item.
        guest.isVisible = item.isAtCheckout
        // Only the button that becomes checked reports; unchecking reports nothing.
        signIn.setOnCheckedChangeListener { _, checked -> if (checked) handler?.handle(OnSignInChecked) }
        register.setOnCheckedChangeListener { _, checked -> if (checked) handler?.handle(OnRegisterChecked) }
        guest.setOnCheckedChangeListener { _, checked -> if (checked) handler?.handle(OnContinueAsGuestChecked) }
    }
}

/** The person-title spinner; its first entry is the "choose" hint, which selects nothing. */
class RegisterAndLoginSpinnerViewHolder(parent: ViewGroup, handler: Handler?) :
    RegisterAndLoginViewHolder<RegisterAndLoginSpinner>(parent, R.layout.viewtag_register_and_login_spinner, handler) {

    private val spinner: Spinner = view(R.id.register_and_login_spinner)

    override fun bind(item: RegisterAndLoginSpinner) {
        // The hint sits at position 0, which shifts every title by one.
        val entries = listOf(itemView.context.getString(R.string.register_and_login_title_hint)) + item.titles
        // Removed before the adapter and selection change so that bind itself is not reported.
        spinner.onItemSelectedListener = null
        spinner.adapter = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, entries)
        // Selection example: with titles [Mr, Ms] and Ms selected, the position is 1 + 1 = 2. A
        // null title, or one missing from the list (indexOf -1 + 1), selects the hint at 0.
        spinner.setSelection(item.selectedTitle?.let { item.titles.indexOf(it) + 1 } ?: 0, false)
        spinner.isEnabled = item.enabled
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Undoes the shift: position 0 gives null, and position 2 gives titles[1].
                val selected = if (position == 0) null else item.titles[position - 1]
                // Comparing with the bound title filters out a callback for the position set
                // during bind.
                if (selected != item.selectedTitle) handler?.handle(OnFormEvent(item.formType, OnSpinnerClosed(position, selected)))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}

/**
 * The marketing consent: the check box with its text and privacy note, and, when offered, the
 * email language and department choices.
 */
class RegisterAndLoginConsentsViewHolder(parent: ViewGroup, handler: Handler?) :
    RegisterAndLoginViewHolder<RegisterAndLoginConsents>(parent, R.layout.viewtag_register_and_login_consents, handler) {

    private val checkBox: CheckBox = view(R.id.register_and_login_consents_check_box)
    private val description: TextView = view(R.id.register_and_login_consents_description)
    private val privacy: TextView = view(R.id.register_and_login_consents_privacy)
    private val languages: Spinner = view(R.id.register_and_login_consents_languages)
    private val departments: Spinner = view(R.id.register_and_login_consents_departments)

    override fun bind(item: RegisterAndLoginConsents) {
        val context = itemView.context
        checkBox.setOnCheckedChangeListener(null)
        // A null consent counts as unchecked.
        checkBox.isChecked = item.marketingConsentsChecked == true
        checkBox.isEnabled = item.enabled
        // The form type is fixed here, not taken from the item.
        checkBox.setOnCheckedChangeListener { _, checked ->
            handler?.handle(OnFormEvent(RegisterAndLoginFormType.REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE, OnChecked(checked)))
        }
        // With no description from the item, the default text is filled in with the brand string
        // from the selectedBrand resource.
        description.setHtmlWithLinks(item.consentsDescription ?: context.getString(R.string.register_and_login_consents_default, context.getString(item.selectedBrand)))
        // The privacy text is hidden when absent, yet still passed to setHtmlWithLinks.
        privacy.isVisible = item.gdprPrivacy != null
        privacy.setHtmlWithLinks(item.gdprPrivacy)

        languages.isVisible = item.showLanguageSelector
        languages.onItemSelectedListener = null
        // The adapter is set even when the selector is hidden.
        languages.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, item.preferredLanguageList)
        // With no preferred language, no selection is made here.
        item.selectedPreferred?.let { languages.setSelection(item.preferredLanguageList.indexOf(it), false) }
        languages.onItemSelectedListener = selectionListener(item.selectedPreferred) { position ->
            OnFormEvent(RegisterAndLoginFormType.REGISTER_AND_LOGIN_PREFERRED_LANGUAGE, OnCheckedOption(item.preferredLanguageList[position]))
        }

        // Names follow entries order, so an entry's ordinal indexes departmentNames and a spinner
        // position indexes entries; for example, position 1 maps back to entries[1].
        val departmentNames = MarketingPreferenceParameter.entries.map { context.getString(departmentName(it)) }
        // Visibility follows the consent only as of this bind.
        departments.isVisible = item.showEmailPreferences && item.marketingConsentsChecked == true
        departments.onItemSelectedListener = null
        departments.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, departmentNames)
        item.marketingPreferenceParameter?.let { departments.setSelection(it.ordinal, false) }
        // The current value passed is the display name, because getItemAtPosition returns the
        // adapter's strings.
        departments.onItemSelectedListener = selectionListener(item.marketingPreferenceParameter?.let { departmentNames[it.ordinal] }) { position ->
            OnFormEvent(RegisterAndLoginFormType.REGISTER_AND_LOGIN_MARKETING_PREFERENCE, OnCheckedOption(MarketingPreferenceParameter.entries[position]))
        }
        // Enabled state is applied last, to both spinners at once.
        listOf(languages, departments).forEach { it.isEnabled = item.enabled }
    }

    /** Reports a choice the user makes, not the one the row was bound with. */
    private fun selectionListener(current: Any?, event: (Int) -> RegisterAndLoginSectionEvents) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // When current is null, every item differs from it, so every callback is reported.
            if (parent?.getItemAtPosition(position) != current) handler?.handle(event(position))
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    /**
     * The when is exhaustive over the enum, so a new entry needs a string resource here before the
     * code compiles.
     */
    private fun departmentName(parameter: MarketingPreferenceParameter): Int = when (parameter) {
        MarketingPreferenceParameter.WOMENSWEAR -> R.string.register_and_login_department_womenswear
        MarketingPreferenceParameter.MENSWEAR -> R.string.register_and_login_department_menswear
        MarketingPreferenceParameter.BOTH -> R.string.register_and_login_department_both
    }
}

/** The registration terms, whose links open in the app. */
class RegisterAndLoginLegalConsentsViewHolder(parent: ViewGroup, handler: Handler?) :
    RegisterAndLoginViewHolder<RegisterAndLoginLegalConsents>(parent, R.layout.viewtag_register_and_login_text, handler) {

    private val text: TextView = view(R.id.register_and_login_text)

    override fun bind(item: RegisterAndLoginLegalConsents) {
        // The row is hidden when there is no description.
        text.isVisible = item.description != null
        text.setHtmlWithLinks(item.description)
    }
}

/**
 * Shows a tappable text row that asks to open password reset; its text is fixed, not taken from
 * the item.
 */
class RegisterAndLoginForgottenPasswordViewHolder(parent: ViewGroup, handler: Handler?) :
    RegisterAndLoginViewHolder<RegisterAndLoginForgottenPassword>(parent, R.layout.viewtag_register_and_login_text, handler) {

    private val text: TextView = view(R.id.register_and_login_text)

    override fun bind(item: RegisterAndLoginForgottenPassword) {
        text.setText(R.string.register_and_login_forgotten_password)
        text.isEnabled = item.enabled
        text.setOnClickListener { handler?.handle(OpenResetPassword) }
    }
}

/** The terms and privacy links under the form. */
class RegisterAndLoginTermsAndConditionsViewHolder(parent: ViewGroup, handler: Handler?) :
    RegisterAndLoginViewHolder<RegisterAndLoginTermsAndConditions>(parent, R.layout.viewtag_register_and_login_text, handler) {

    private val text: TextView = view(R.id.register_and_login_text)

    override fun bind(item: RegisterAndLoginTermsAndConditions) {
        // Reads the terms from a string resource, and its links are reported as OpenUrl.
        text.setHtmlWithLinks(itemView.context.getString(R.string.register_and_login_terms_and_conditions))
    }
}

/**
 * The submit button: loading while the request runs, the failure's message (tapping it clears
 * the message), else the action.
 */
class RegisterAndLoginButtonViewHolder(parent: ViewGroup, handler: Handler?) :
    RegisterAndLoginViewHolder<RegisterAndLoginButton>(parent, R.layout.viewtag_register_and_login_button, handler) {

    private val button: ActionButton = view(R.id.register_and_login_button)

    override fun bind(item: RegisterAndLoginButton) {
        val context = itemView.context
        val error = item.error
        // Loading takes precedence, so an item that is both loading and failed shows loading.
        when {
            item.isLoading -> button.showLoading()
            error != null -> button.showError(error.toString(context))
            else -> button.showAction(item.text?.toString(context).orEmpty())
        }
        // Disabled while loading, even when the item is enabled.
        button.isEnabled = item.enabled && !item.isLoading
        // The error is captured at bind: a tap sends RemoveErrorMessage while an error is shown
        // and Submit otherwise.
        button.setOnClickListener { handler?.handle(if (error != null) RemoveErrorMessage else Submit) }
    }
}

/** The grey block shown in a row's place while the form loads. */
class RegisterAndLoginPlaceholderViewHolder(parent: ViewGroup) :
    RegisterAndLoginViewHolder<RegisterAndLoginListItem>(parent, R.layout.viewtag_register_and_login_placeholder, null) {

    /**
     * The placeholder has nothing to bind.
     */
    override fun bind(item: RegisterAndLoginListItem) = Unit
}
