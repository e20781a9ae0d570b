/*
 * Shows and edits the signed-in user's account details: name, email address, password, and
 * email-promotion and preferred-language settings. Each save button validates only its own
 * section. It then sends that section's values to the presenter through one shared
 * updateAccountDetails call, passing null for every other field, and tags the call with an
 * UpdateType. The public callbacks updateAccountFields, onLoading, onLoaded, onLoadingError and
 * onUpdateError fill the form, switch between progress, error and form views, and turn failures
 * into inline field errors or snackbars. A NAPTCHA_REQUIRED failure opens a challenge dialog. Its
 * token comes back through onActivityResult, is stored on the presenter, and the last request is
 * resubmitted.
 */
package com.dranelix.android.base.ui.fragment.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import butterknife.BindView
import butterknife.OnFocusChange
import com.google.android.material.textfield.TextInputLayout
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.spinner.LanguagePreferredSpinnerAdapter
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.fragment.dialog.LoadingDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment
import com.dranelix.android.base.ui.presenter.account.AccountDetailsPresenter
import com.dranelix.android.base.ui.view.CheckBoxPrimary
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.database.room.entity.Language
import com.obrario.wcs.user.model.User
import javax.inject.Inject

/**
 * Registers itself as the activity's back-press interceptor while resumed, so back presses can be
 * tracked for analytics.
 */
class AccountDetailsFragment : BaseFragment<AccountDetailsFragment, AccountDetailsPresenter, AccountDetailsPresenter.Factory>(), OnBackPressInterceptListener {

    /**
     * These properties are filled by ButterKnife view binding. As lateinit properties, reading any
     * of them before binding throws.
     */
    @BindView(R.id.account_details_layout) lateinit var accountDetails: View
    @BindView(R.id.view_error) lateinit var errorView: View
    @BindView(R.id.view_loading) lateinit var progressBar: View
    /**
     * Each FormEditText is paired with its TextInputLayout wrapper in attachInputLayouts, so
     * errors from validate() appear on the wrapper.
     */
    @BindView(R.id.first_name_edit_text) lateinit var firstNameEditText: FormEditText
    @BindView(R.id.last_name_edit_text) lateinit var lastNameEditText: FormEditText
    @BindView(R.id.change_email_layout) lateinit var changeEmailWrapper: View
    @BindView(R.id.current_email_edit_text) lateinit var currentEmailEditText: TextView
    @BindView(R.id.new_email_edit_text) lateinit var newEmailEditText: FormEditText
    @BindView(R.id.current_password_edit_text) lateinit var currentPasswordEditText: FormEditText
    @BindView(R.id.new_password_edit_text) lateinit var newPasswordEditText: FormEditText
    @BindView(R.id.confirm_new_password_edit_text) lateinit var confirmPasswordEditText: FormEditText
    @BindView(R.id.save_user_details_button) lateinit var saveUserDetailsButton: ActionButton
    @BindView(R.id.save_email_address_button) lateinit var saveEmailAddressButton: ActionButton
    @BindView(R.id.save_password_button) lateinit var savePasswordButton: ActionButton
    @BindView(R.id.preferred_language_spinner) lateinit var preferredLanguageSpinner: Spinner
    @BindView(R.id.save_email_preferences_button) lateinit var saveEmailPreferencesButton: ActionButton
    @BindView(R.id.email_preferences_checkbox) lateinit var emailPreferencesCheckbox: CheckBoxPrimary
    @BindView(R.id.email_preferences_layout) lateinit var emailPreferencesWrapper: View
    @BindView(R.id.first_name_wrapper) lateinit var firstNameWrapper: TextInputLayout
    @BindView(R.id.last_name_wrapper) lateinit var lastNameWrapper: TextInputLayout
    @BindView(R.id.new_email_wrapper) lateinit var newEmailWrapper: TextInputLayout
    @BindView(R.id.current_password_wrapper) lateinit var currentPasswordWrapper: TextInputLayout
    @BindView(R.id.new_password_wrapper) lateinit var newPasswordWrapper: TextInputLayout
    @BindView(R.id.confirm_new_password_wrapper) lateinit var confirmNewPasswordWrapper: TextInputLayout

    /**
     * Set only by showLoadingDialog. While it is null, hideLoadingDialog does nothing.
     */
    private var loadingDialogFragment: LoadingDialogFragment? = null

    /**
     * Filled by the NapApplication component in onCreate and handed out by getPresenterFactory.
     */
    @Inject
    lateinit var internalPresenterFactory: AccountDetailsPresenter.Factory

    override fun getLayoutId() = R.layout.fragment_account_details
    override fun getTitle() = getString(R.string.account_my_details)
    /**
     * Returns false only when this fragment has no parent fragment. When nested, it returns null
     * and leaves the choice to whatever reads this nullable result.
     */
    override fun hideToolbarShadowByDefault(): Boolean? {
        if (parentFragment == null) {
            return false
        }
        return null
    }

    override fun getViewType() = ViewType.ACCOUNT_DETAILS

    override fun supportCollapsingToolbar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before init(), so the presenter factory is already set when init runs.
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wrappers are attached before any loading or validation, so the first field error already
        // has a layout to show in.
        attachInputLayouts()

        // The spinner is prepared once per view, before updateAccountFields can read its adapter.
        presenter.preparePreferredLanguageSpinner(preferredLanguageSpinner)
        // Starts the load. Its progress is reported back through onLoading, onLoaded or
        // onLoadingError.
        presenter.loadAccountDetails()

        // The four save buttons each submit only their own section of the form.
        saveUserDetailsButton.setOnClickListener { updateUserDetails() }
        saveEmailAddressButton.setOnClickListener { updateEmailAddress() }
        savePasswordButton.setOnClickListener { updatePassword() }
        saveEmailPreferencesButton.setOnClickListener { updateEmailPreferences() }
    }

    /**
     * Turning isErrorEnabled on up front reserves the error line under each field, so showing an
     * error later does not shift the layout.
     */
    private fun attachInputLayouts() {
        firstNameWrapper.isErrorEnabled = true
        firstNameEditText.setWrapper(firstNameWrapper)

        lastNameWrapper.isErrorEnabled = true
        lastNameEditText.setWrapper(lastNameWrapper)

        newEmailWrapper.isErrorEnabled = true
        newEmailEditText.setWrapper(newEmailWrapper)

        currentPasswordWrapper.isErrorEnabled = true
        currentPasswordEditText.setWrapper(currentPasswordWrapper)

        newPasswordWrapper.isErrorEnabled = true
        newPasswordEditText.setWrapper(newPasswordWrapper)

        confirmNewPasswordWrapper.isErrorEnabled = true
        confirmPasswordEditText.setWrapper(confirmNewPasswordWrapper)
    }

    override fun getPresenterFactory(): AccountDetailsPresenter.Factory {
        return internalPresenterFactory
    }

    /**
     * Fills the form from a loaded User. The language selection is applied only if the spinner
     * already has an adapter; the spinner is cast to LanguagePreferredSpinnerAdapter to map the
     * user's locale to a list position.
     */
    fun updateAccountFields(user: User) {
        firstNameEditText.setText(user.firstName)
        lastNameEditText.setText(user.lastName)
        currentEmailEditText.text = user.email
        val preferredLanguage = user.preferredLanguage
        if (preferredLanguageSpinner.adapter != null) {
            val spinnerPosition = (preferredLanguageSpinner.adapter as LanguagePreferredSpinnerAdapter).getPositionByLocale(preferredLanguage)
            // Passing false selects the item without animating the spinner.
            preferredLanguageSpinner.setSelection(spinnerPosition, false)
        }
        // During migration the change-email section is hidden, but the other sections stay usable.
        if (presenter.isInMigration) {
            changeEmailWrapper.visibility = View.GONE
        }
        // The email-preferences section appears only when ApplicationUtils allows it. Otherwise it
        // keeps its layout visibility and no checkbox listener is set.
        if (ApplicationUtils.showEmailPromotionsCheckbox()) {
            emailPreferencesWrapper.visibility = View.VISIBLE
            val emailPreferencesChecked = user.receiveEmailPreference
            // The spinner shows only if the user receives emails and there is a real choice. For
            // example, with the box checked and 3 languages it is visible; with only 1 language it
            // stays hidden.
            preferredLanguageSpinner.visibility = if (showLanguageSpinner(emailPreferencesChecked)) View.VISIBLE else View.GONE
            emailPreferencesCheckbox.isChecked = user.receiveEmailPreference
            // The listener is set after isChecked is assigned, so this new listener does not run
            // for that programmatic change. Setting it again on a later call replaces the previous
            // listener.
            emailPreferencesCheckbox.setOnCheckedChangeListener { _, isChecked ->
                TransitionManager.beginDelayedTransition(accountDetails as ViewGroup)
                preferredLanguageSpinner.visibility = if (isChecked && showLanguageSpinner(true)) View.VISIBLE else View.GONE
            }
        }

    }

    /*

    Language spinner logic

    */
    private fun showLanguageSpinner(emailPreferencesChecked: Boolean): Boolean {
        // The spinner counts as useful only with more than one entry, because a single language
        // leaves nothing to pick.
        return emailPreferencesChecked && preferredLanguageSpinner.count > 1
    }

    /**
     * Once loading succeeds, the form is shown and the presenter wires the editable fields to
     * their save buttons.
     */
    override fun onLoaded(loaded: Boolean) {
        super.onLoaded(loaded)
        progressBar.visibility = View.GONE
        errorView.visibility = View.GONE
        accountDetails.visibility = View.VISIBLE
        presenter.prepareFormEdits(
                firstNameEditText,
                lastNameEditText,
                saveUserDetailsButton,
                newEmailEditText,
                saveEmailAddressButton,
                currentPasswordEditText,
                newPasswordEditText,
                confirmPasswordEditText,
                savePasswordButton
        )
    }

    /**
     * onLoading, onLoaded and onLoadingError each leave exactly one of the progress, error and
     * form views visible.
     */
    override fun onLoading() {
        super.onLoading()
        errorView.visibility = View.GONE
        accountDetails.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun onLoadingError() {
        super.onLoadingError()
        // Gives the error view a white background before it is shown in place of the form.
        errorView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        accountDetails.visibility = View.GONE
        progressBar.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        AnalyticsNewUtils.trackScreen(activity, this)
        val activity = activity as? BaseActionBarActivity
        // Registration is paired with clearOnBackPressIntercept in onPause, so the hook is active
        // only while this fragment is resumed.
        if (activity.isActive() && activity != null) {
            activity.setOnBackPressIntercept(this)
        }
    }

    override fun onPause() {
        super.onPause()
        val activity = activity as? BaseActionBarActivity
        activity?.clearOnBackPressIntercept(this)
    }

    /*
    Backpress - Analytics
     */

    override fun onBackPressIntercept(): Boolean {
        // Records the back navigation and returns false after the event is logged. Nothing here
        // handles the back press itself.
        AnalyticsNewUtils.trackEvent(context, "back_from_my_details", "my account", "my details", "back")
        return false
    }

    /*
    Utilities
     */

    private fun setButtonsState() {
        saveUserDetailsButton.isEnabled = presenter.allAccountFieldsAreValid()
        saveEmailAddressButton.isEnabled = presenter.allEmailFieldsAreValid()
        savePasswordButton.isEnabled = presenter.allPasswordFieldsAreValid()
    }

    /*
    User details
     */

    private fun updateUserDetails() {
        ApplicationUtils.hideKeyboard(view, activity)
        // The text is read before validation. toNullIfEmpty sends a blank field as null rather
        // than an empty string.
        val firstName = StringUtils.toNullIfEmpty(firstNameEditText.text.toString())
        val lastName = StringUtils.toNullIfEmpty(lastNameEditText.text.toString())

        // validate() shows each field's error in its wrapper. The presenter check below decides
        // whether anything is sent.
        validateUserDetails()

        if (presenter.allAccountFieldsAreValid()) {
            // Disabling the button stops repeat submits while the request runs. setButtonsState
            // turns it back on after a failed challenge.
            saveUserDetailsButton.isEnabled = false
            // Arguments by position are first name, last name, email, preferred language, current
            // password, new password, the email-preference flag and the update type. Only this
            // section's values are non-null.
            presenter
                    .updateAccountDetails(
                            firstName,
                            lastName,
                            null,
                            null,
                            null,
                            null,
                            emailPreferencesCheckbox.isChecked,
                            AccountDetailsPresenter.UpdateType.UPDATE_DETAILS
                    )

            // The analytics event fires only when a request was actually sent.
            AnalyticsNewUtils.trackEvent(context, "my_account_details_save", "my account", "my details", "user details - save")
        }
    }

    private fun validateUserDetails() {
        firstNameEditText.validate()
        lastNameEditText.validate()
    }

    /*
    Email address
     */

    private fun updateEmailAddress() {
        ApplicationUtils.hideKeyboard(view, activity)
        // Only the new email is sent. The current email field is a read-only TextView filled by
        // updateAccountFields.
        val email = StringUtils.toNullIfEmpty(newEmailEditText.text.toString())

        validateEmailAddress()

        if (presenter.allEmailFieldsAreValid()) {
            saveEmailAddressButton.isEnabled = false
            presenter
                    .updateAccountDetails(
                            null,
                            null,
                            email,
                            null,
                            null,
                            null,
                            emailPreferencesCheckbox.isChecked,
                            AccountDetailsPresenter.UpdateType.UPDATE_EMAIL
                    )

            AnalyticsNewUtils.trackEvent(context, "my_account_details_save", "my account", "my details", "email - save")
        }
    }

    private fun validateEmailAddress() {
        newEmailEditText.validate()
    }

    /*
    Password
     */
    private fun updatePassword() {
        ApplicationUtils.hideKeyboard(view, activity)
        val currentPassword = StringUtils.toNullIfEmpty(currentPasswordEditText.text.toString())
        val newPassword = StringUtils.toNullIfEmpty(newPasswordEditText.text.toString())

        // All three password fields are validated, but only the current and new passwords are
        // passed to the presenter.
        validatePassword()

        if (presenter.allPasswordFieldsAreValid()) {
            savePasswordButton.isEnabled = false
            presenter
                    .updateAccountDetails(
                            null,
                            null,
                            null,
                            null,
                            currentPassword,
                            newPassword,
                            emailPreferencesCheckbox.isChecked,
                            AccountDetailsPresenter.UpdateType.UPDATE_PASSWORD
                    )

            AnalyticsNewUtils.trackEvent(context, "my_account_details_save", "my account", "my details", "password - save")
        }
    }

    private fun validatePassword() {
        currentPasswordEditText.validate()
        newPasswordEditText.validate()
        confirmPasswordEditText.validate()
    }

    /*
    Language preferred
     */
    private fun updateEmailPreferences() {
        ApplicationUtils.hideKeyboard(view, activity)
        // This save has no validation step and does not disable its button. The spinner's selected
        // item must be a Language, and its locale is the value sent.
        updateEmailPreference((preferredLanguageSpinner.selectedItem as Language).locale)
        AnalyticsNewUtils.trackEvent(context, "my_account_details_save", "my account", "my details", "email pref - save")
    }

    private fun updateEmailPreference(preferredLanguage: String) {
        // The checkbox state travels with the language, so both are sent under
        // UPDATE_PREFERRED_LANGUAGE.
        presenter.updateAccountDetails(
                null,
                null,
                null,
                preferredLanguage,
                null,
                null,
                emailPreferencesCheckbox.isChecked,
                AccountDetailsPresenter.UpdateType.UPDATE_PREFERRED_LANGUAGE
        )
    }

    /**
     * Chooses error handling by which section failed. Field-specific errors go into that field's
     * wrapper, and everything else becomes a snackbar. view?.let skips the snackbar when the
     * fragment has no view.
     */
    fun onUpdateError(exception: ApiNewException, type: AccountDetailsPresenter.UpdateType) {
        if (type == AccountDetailsPresenter.UpdateType.UPDATE_DETAILS) {
            when (exception.errorType) {
                ApiError.NAPTCHA_REQUIRED -> showNaptcha()
                ApiError.EXPIRED_SESSION -> view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.session_expired_error)) }
                else -> {
                    view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_details_update_failed_message)) }
                }
            }
        } else if (type == AccountDetailsPresenter.UpdateType.UPDATE_EMAIL) {
            when (exception.errorType) {
                ApiError.NAPTCHA_REQUIRED -> showNaptcha()
                ApiError.DETAILS_EXISTING_EMAIL -> {
                    // For a duplicate email, the error is shown under the new-email field instead
                    // of as a snackbar.
                    newEmailWrapper.error = getString(R.string.login_error_account_exists)
                }
                ApiError.EXPIRED_SESSION -> view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.session_expired_error)) }
                else -> {
                    view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_details_update_failed_message)) }
                }
            }
        } else if (type == AccountDetailsPresenter.UpdateType.UPDATE_PASSWORD) {
            when (exception.errorType) {
                ApiError.NAPTCHA_REQUIRED -> showNaptcha()
                ApiError.DETAILS_PASSWORD_SAME,
                ApiError.DETAILS_PASSWORD_SIZE,
                ApiError.DETAILS_PASSWORD_SAME_OLD,
                ApiError.DETAILS_PASSWORD_INVALID_MAX_CONSECUTIVE_CHAR,
                ApiError.DETAILS_PASSWORD_INVALID_MAX_CHAR,
                ApiError.DETAILS_PASSWORD_REQUIRES_LETTER,
                ApiError.DETAILS_PASSWORD_REQUIRES_NUMBER,
                ApiError.DETAILS_PASSWORD_CONTAINS_EMAIL,
                ApiError.DETAILS_PASSWORD_COMMONLY_USED,
                ApiError.DETAILS_PASSWORD_CONTAINS_SPACES,
                ApiError.DETAILS_PASSWORD_CONTAINS_WORD_PASSWORD -> {
                    // For any password-rule failure, the server's exception message appears under
                    // the new-password field.
                    newPasswordWrapper.error = exception.message
                }
                ApiError.EXPIRED_SESSION -> view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.session_expired_error)) }
                else -> {
                    // For any other password failure, a typed current password decides where the
                    // message goes. With text present, the error goes under the current-password
                    // field; with an empty field, a generic snackbar is shown.
                    if (!StringUtils.isNullOrEmpty(currentPasswordEditText.text.toString())) {
                        currentPasswordWrapper.error = getString(R.string.account_details_new_password_invalid_error)
                    } else {
                        view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_details_update_failed_message)) }
                    }
                }
            }
        } else if (type == AccountDetailsPresenter.UpdateType.UPDATE_EMAIL_PREFERENCE ||
                type == AccountDetailsPresenter.UpdateType.UPDATE_PREFERRED_LANGUAGE) {
            if (exception.errorType === ApiError.NAPTCHA_REQUIRED) {
                showNaptcha()
            } else {
                view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_details_update_failed_message)) }
            }
        } else {
            // Any other update type gets only the generic failure snackbar.
            view?.let { ApplicationUtils.showSnackbar(it, getString(R.string.account_details_update_failed_message)) }
        }
    }

    /*
    Naptcha
     */
    private fun showNaptcha() {
        // Called when the server needs a challenge before accepting the update. It also closes a
        // loading dialog left open by an earlier resubmit; for example, if a resubmitted token is
        // rejected again, the loading dialog is replaced by a new challenge.
        val dialog = NaptchaDialogFragment.newInstance()
        // 1111 is the request code checked in onActivityResult
        dialog.setTargetFragment(this, 1111)
        // Without a fragment manager the challenge is not shown, but the loading dialog is still
        // hidden.
        fragmentManager?.let {
            dialog.show(it, AccountDetailsFragment::class.java.simpleName)
        }
        hideLoadingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Handles only the challenge request code and passes every other result to the superclass.
        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result goes to onChallengeVerified even when the token extra is missing.
                onChallengeVerified(intent?.getStringExtra("NAPTCHA_TOKEN_KEY") ?: "")
            } else {
                onChallengeFailed()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    private fun onChallengeVerified(networkResponseToken: String) {
        showLoadingDialog()

        // The token is stored before resubmit, so the repeated request carries it.
        presenter.naptchaToken = networkResponseToken

        // make an update of the last call
        presenter.resubmit()
    }

    private fun onChallengeFailed() {
        // A cancelled or failed challenge ends the attempt. The loading dialog closes and the
        // buttons reflect the current field validity again.
        hideLoadingDialog()
        setButtonsState()
    }

    /*
     * Wrapper methods for the loading dialog
     */
    fun showLoadingDialog() {
        // Uses the activity's fragment manager. With no activity, no dialog is created and the
        // stored reference stays unchanged.
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        if (transaction != null) {
            // Each call creates a new dialog and stores it, so hideLoadingDialog acts on the most
            // recent one.
            loadingDialogFragment = LoadingDialogFragment.newInstance()
            loadingDialogFragment?.show(transaction, ACCOUNT_DETAILS_FRAGMENT_TAG)
        }
    }

    fun hideLoadingDialog() = loadingDialogFragment?.dismiss()

    @OnFocusChange
    fun onFocusChange(focusedView: View, gainFocus: Boolean) {
        if (!gainFocus) {
            ApplicationUtils.hideKeyboard(focusedView, activity)
        }
    }

    companion object {

        /**
         * Tag under which the loading dialog is shown.
         */
        private const val ACCOUNT_DETAILS_FRAGMENT_TAG = "ACCOUNT_DETAILS_FRAGMENT_TAG"

        /**
         * Creates the fragment with an empty arguments bundle; no arguments are required.
         */
        fun newInstance(): AccountDetailsFragment {
            val args = Bundle()
            val fragment = AccountDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
