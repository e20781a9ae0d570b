/*
 * Drives the account details screen: it loads the signed-in user and the address field rules for
 * the configured country, validates the name, email and password forms, and sends one kind of
 * account update at a time. The flow starts in loadAccountDetails, which subscribes to the details
 * flow. onDetailsLoaded fills the fragment and then triggers the country fields load, whose
 * LiveData result sets countryFields for the name validators built in prepareFormEdits.
 * updateAccountDetails records the pending UpdateType, builds a new update flow, subscribes to it
 * and publishes a request. The update observers then reset that type, except after a
 * NAPTCHA_REQUIRED error, so resubmit can republish the same flow.
 */
package com.dranelix.android.base.ui.presenter.account

import javax.inject.Inject

import android.view.View
import android.widget.Spinner
import android.widget.Toast
import androidx.lifecycle.Observer as LifecycleObserver
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.spinner.LanguagePreferredSpinnerAdapter
import com.dranelix.android.base.ui.flow.account.GetAccountDetailsFlow
import com.dranelix.android.base.ui.flow.account.UpdateAccountDetailsFlow
import com.dranelix.android.base.ui.flow.account.UpdateAccountDetailsFlow.UpdateUser
import com.dranelix.android.base.ui.flow.base.UiSafeObserver
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.account.AccountDetailsFragment
import com.dranelix.android.base.ui.livedata.addressfields.AddressFieldsLiveData
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.view.FormEditText
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.Address.AddressValidationType
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.AddressRegex
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.ValidatorType
import com.dranelix.android.base.ui.view.getValidatorSubjectOnTextChangedBehaviour
import com.dranelix.android.base.ui.view.getValidatorSubjectWithError
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.PasswordUtils
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.getUniqueLanguages
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.RxUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.configuration.addressvalidation.pojo.AddressField
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory
import rx.Observable
import rx.Observer
import rx.functions.Func2
import rx.functions.Func3

/**
 * Takes the fragment and connectivity flow for BasePresenter, plus the flows, factories,
 * repositories and settings it uses directly; instances are normally built through the nested
 * Factory.
 */
class AccountDetailsPresenter(
    fragment: AccountDetailsFragment,
    connectivityStateFlow: ConnectivityStateFlow,
    private val getAccountDetailsFlow: GetAccountDetailsFlow,
    private val updateAccountDetailsFlowFactory: UpdateAccountDetailsFlow.Factory,
    private val updateUserDetailsFactory: UpdateUserDetailsFactory,
    private val countriesRepository: CountriesRepository,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val appSessionStore: AppSessionStore,
    private val appTracker: TrackerFacade,
) : BasePresenter<AccountDetailsFragment>(fragment, connectivityStateFlow) {

    /**
     * Three validity flags, one per form, written only by the subscriptions set up in
     * prepareFormEdits; each stays false until its combined stream first emits.
     */
    private var allAccountFieldsAreValid = false
    private var allEmailFieldsAreValid = false
    private var allPasswordFieldsAreValid = false
    /**
     * Replaced on every updateAccountDetails call; stays null until the first update, which makes
     * resubmit do nothing before then.
     */
    private var updateAccountDetailsFlow: UpdateAccountDetailsFlow? = null
    /**
     * The kind of update in flight; getUpdateUser and the fragment's error handling read it, and
     * the observers reset it to NONE after success or most failures.
     */
    private var updateDetailsType: UpdateType? = null

    /**
     * Observed once per view lifecycle in loadAccountDetails; its results feed
     * onCountryFieldsLoaded.
     */
    private val countryFieldsLiveData = AddressFieldsLiveData()
    /**
     * Null until country fields load, or when no entry matches the configured country; the name
     * validators then get null regex and length limits.
     */
    private var countryFields: List<AddressField>? = null
    /**
     * Attached to every UpdateUser built by getUpdateUser; it is read when the request is built,
     * so it must be set before publishing.
     */
    var naptchaToken: String = ""

    /**
     * Maps a validation failure to a localized message. AddressRegex classifies the text length
     * against the limits, and the branch chooses a string resource. Only FIRST_NAME and LAST_NAME
     * produce text; any other type, a null context, or a null limit for a MIN_ERROR or MAX_ERROR
     * yields "". For example, length 1 with minLength 2 on LAST_NAME would use the last name
     * min-length string formatted with 2.
     */
    private fun getErrorMessage(type: ValidatorType, length: Int, minLength: Int?, maxLength: Int?): String {
        val errorType = AddressRegex.getErrorTextType(length, minLength, maxLength)
        return when (type) {
            AddressValidationType.FIRST_NAME -> {
                when (errorType) {
                    AddressRegex.Companion.ErrorType.EMPTY -> fragment.context?.getString(R.string.account_address_form_first_name_empty_error)
                    // The let returns null when minLength is null, so the trailing elvis turns
                    // that case into "".
                    AddressRegex.Companion.ErrorType.MIN_ERROR -> minLength?.let {
                        fragment.context?.getString(
                            R.string.account_address_form_first_name_error_min_length,
                            it,
                        )
                    }
                    AddressRegex.Companion.ErrorType.MAX_ERROR -> maxLength?.let {
                        fragment.context?.getString(
                            R.string.account_address_form_first_name_error_max_length,
                            it,
                        )
                    }
                    AddressRegex.Companion.ErrorType.REGEX -> fragment.context?.getString(R.string.account_address_form_first_not_valid_error)
                }
            }
            AddressValidationType.LAST_NAME -> {
                when (errorType) {
                    AddressRegex.Companion.ErrorType.EMPTY -> fragment.context?.getString(R.string.account_address_form_last_name_empty_error)
                    AddressRegex.Companion.ErrorType.MIN_ERROR -> minLength?.let {
                        fragment.context?.getString(
                            R.string.account_address_form_last_name_error_min_length,
                            it,
                        )
                    }
                    AddressRegex.Companion.ErrorType.MAX_ERROR -> maxLength?.let {
                        fragment.context?.getString(
                            R.string.account_address_form_last_name_error_max_length,
                            it,
                        )
                    }
                    AddressRegex.Companion.ErrorType.REGEX -> fragment.context?.getString(R.string.account_address_form_last_not_valid_error)
                }
            }
            else -> ""
        } ?: ""
    }

    /**
     * Routes results of the account details flow to onDetailsLoaded and onDetailsError.
     */
    private val getDetailsObserver: Observer<User> = RxUtils.getObserver(this::onDetailsLoaded, this::onDetailsError)

    /**
     * Builds a request carrying only the fields that belong to the given type, plus the email
     * preference, which every branch includes. Null strings are sent as "".
     * UPDATE_EMAIL_PREFERENCE and NONE both reach the else branch, which sends only the
     * preference.
     */
    private fun getUpdateUser(
        firstName: String?,
        lastName: String?,
        email: String?,
        preferredLanguage: String?,
        currentPassword: String?,
        newPassword: String?,
        receiveEmails: Boolean,
        type: UpdateType,
    ): UpdateUser {
        return when (type) {
            UpdateType.UPDATE_DETAILS -> {
                val updateDetailsRequest = updateUserDetailsFactory.createRequest()
                    .firstName(firstName ?: "")
                    .lastName(lastName ?: "")
                    .receiveEmailPreference(receiveEmails)
                UpdateUser(updateDetailsRequest, naptchaToken)
            }

            UpdateType.UPDATE_PASSWORD -> {
                val updatePasswordRequest = updateUserDetailsFactory.createRequest()
                    .logonPasswordCurrent(currentPassword ?: "")
                    .logonPassword(newPassword ?: "")
                    .receiveEmailPreference(receiveEmails)
                UpdateUser(updatePasswordRequest, naptchaToken)
            }

            UpdateType.UPDATE_EMAIL -> {
                val updateEmailRequest = updateUserDetailsFactory.createRequest()
                    .email(email ?: "")
                    .receiveEmailPreference(receiveEmails)
                UpdateUser(updateEmailRequest, naptchaToken)
            }

            UpdateType.UPDATE_PREFERRED_LANGUAGE -> {
                val updateDetailsRequest = updateUserDetailsFactory.createRequest()
                    .preferredLanguage(preferredLanguage ?: "")
                    .receiveEmailPreference(receiveEmails)
                UpdateUser(updateDetailsRequest, naptchaToken)
            }

            else -> UpdateUser(
                updateUserDetailsFactory.createRequest()
                    .receiveEmailPreference(receiveEmails),
                naptchaToken,
            )
        }
    }

    /**
     * Shows loading before the data is requested; the observer set up in loadAccountDetails later
     * clears it.
     */
    private fun loadCountryFields() {
        fragment.onLoading()
        countryFieldsLiveData.loadData()
    }

    private fun onCountryFieldsLoaded(data: List<CountryAddressFields>) {
        // Matches the configured country case-insensitively, so "gb" matches an entry whose
        // countryIso is "GB"; the first match wins, and no match leaves countryFields null.
        countryFields = data.firstOrNull { it.countryIso.equals(countryNewAppSetting.get(), true) }?.fields
        fragment.onLoaded(true)
    }

    /**
     * The throwable is not inspected; every failure shows the same loading error state.
     */
    private fun onDetailsError(it: Throwable) {
        fragment.onLoadingError()
    }

    private fun onDetailsLoaded(user: User?) {
        // A missing user, or a blank email combined with the guest registration status, is not a
        // usable account, so it goes down the error path instead of filling the form.
        if (user == null || (user.email.isBlank() && user.registrationStatus == AccountDetailsPresenter.GUEST_STATUS)) {
            onDetailsError(
                ApiNewException(
                    fragment.getString(R.string.account_details_update_failed_message),
                    ApiError.UNSPECIFIED,
                ),
            )
        } else {
            fragment.updateAccountFields(user)
            // Country fields are reloaded after every successful details load, including after an
            // update.
            loadCountryFields()
        }
    }

    /**
     * Reuses onDetailsLoaded to refresh the form with the returned user. That step also starts a
     * country fields load before the dialog is hidden and the success snackbar appears.
     */
    private fun onDetailsUpdated(user: User) {
        onDetailsLoaded(user)
        fragment.hideLoadingDialog()
        fragment.view?.let {
            ApplicationUtils.showSnackbar(
                it,
                it.resources.getString(R.string.account_details_update_success_message),
            )
        }
        updateDetailsType = UpdateType.NONE
    }

    /**
     * API errors are passed to the fragment together with the pending update type so it can react
     * per form; any other throwable only shows a generic failure snackbar.
     */
    private fun onUpdateDetailsError(it: Throwable) {
        if (it is ApiNewException) {
            fragment.onUpdateError(it, updateDetailsType ?: UpdateType.NONE)
        } else {
            fragment.view?.let { view ->
                ApplicationUtils.showSnackbar(
                    view,
                    view.resources.getString(R.string.account_details_update_failed_message),
                )
            }
        }
        fragment.hideLoadingDialog()
        // Keeps the pending type when the error is NAPTCHA_REQUIRED. For any other error,
        // including non-API throwables where the safe cast yields null, the type is reset to NONE.
        if ((it as? ApiNewException)?.errorType != ApiError.NAPTCHA_REQUIRED) {
            updateDetailsType = UpdateType.NONE
        }
    }

    /**
     * Routes results of the update flow to onDetailsUpdated and onUpdateDetailsError.
     */
    private val updateDetailsObserver: Observer<User> = RxUtils.getObserver(this::onDetailsUpdated, this::onUpdateDetailsError)

    fun allAccountFieldsAreValid() = allAccountFieldsAreValid

    fun allEmailFieldsAreValid() = allEmailFieldsAreValid

    fun allPasswordFieldsAreValid() = allPasswordFieldsAreValid

    /**
     * Read from the session store on every access, not cached.
     */
    val isInMigration get() = appSessionStore.isInMigration()

    /**
     * Can run again on reconnect. The hasActiveObservers check avoids adding a second LiveData
     * observer while one is active, while the details subscription is added each time.
     */
    fun loadAccountDetails() {
        fragment.onLoading()
        if (!countryFieldsLiveData.hasActiveObservers()) {
            countryFieldsLiveData.observe(
                fragment.viewLifecycleOwner,
                LifecycleObserver { resource ->
                    when (resource?.status) {
                        // Status 1 shows loading, 0 passes non-null data to onCountryFieldsLoaded,
                        // and 2 marks the view loaded; a null resource or any other status does
                        // nothing.
                        1 -> fragment.onLoading()
                        0 -> resource.data?.let {
                            onCountryFieldsLoaded(it)
                        }
                        2 -> fragment.onLoaded(true)
                    }
                },
            )
        }
        // The subscription is kept in subscriptions, so it is dropped by the clear at the start of
        // updateAccountDetails.
        subscriptions.add(getAccountDetailsFlow.subscribe(getDetailsObserver, fragment))
    }

    /**
     * Wires the three forms to reactive validators. Each submit button starts disabled and follows
     * its form's combined validity, mirrored into the matching flag. The name validators read
     * countryFields at call time, so calling this before country fields load leaves them without
     * regex or length limits.
     */
    fun prepareFormEdits(
        firstNameEditText: FormEditText,
        lastNameEditText: FormEditText,
        submitAccountButton: ActionButton,
        newEmailEditText: FormEditText,
        submitEmailAddressButton: ActionButton,
        currentPasswordEditText: FormEditText,
        newPasswordEditText: FormEditText,
        confirmPasswordEditText: FormEditText,
        submitPasswordButton: ActionButton,
    ) {
        //region Account Fields
        submitAccountButton.isEnabled = false
        // Uses the first rule of each type; a missing rule leaves all of its limits null.
        val firstNameFieldValidator = countryFields?.firstOrNull { it.type == AddressFieldType.FIRST_NAME }
        val lastNameFieldValidator = countryFields?.firstOrNull { it.type == AddressFieldType.LAST_NAME }
        // combineLatest emits only after both name streams have emitted once, and then on every
        // change; the button is enabled only when both are valid.
        Observable.combineLatest(
            firstNameEditText.getValidatorSubjectWithError(
                validator = AddressRegex.getValidator(
                    validationType = AddressValidationType.FIRST_NAME,
                    regex = firstNameFieldValidator?.regex,
                    minLength = firstNameFieldValidator?.minLength,
                    maxLength = firstNameFieldValidator?.maxLength,
                ),
                errorMessageFactory = { getErrorMessage(AddressValidationType.FIRST_NAME, firstNameEditText.text.length, firstNameFieldValidator?.minLength, firstNameFieldValidator?.maxLength) },
                observableHooker = {
                    if (!submitAccountButton.isEnabled) {
                        // Editing the first name revalidates a non-empty last name, so the
                        // combined result stays current for both fields. This only happens while
                        // the account submit button is disabled.
                        lastNameEditText.validateIfNotEmpty()
                    }
                    false
                },
                enableMigration = true,
                migrationAnalytics = { appTracker.track(it) },
            ),
            lastNameEditText.getValidatorSubjectWithError(
                validator = AddressRegex.getValidator(
                    validationType = AddressValidationType.LAST_NAME,
                    regex = lastNameFieldValidator?.regex,
                    minLength = lastNameFieldValidator?.minLength,
                    maxLength = lastNameFieldValidator?.maxLength,
                ),
                errorMessageFactory = { getErrorMessage(AddressValidationType.LAST_NAME, lastNameEditText.text.length, lastNameFieldValidator?.minLength, lastNameFieldValidator?.maxLength) },
                observableHooker = {
                    if (!submitAccountButton.isEnabled) {
                        firstNameEditText.validateIfNotEmpty()
                    }
                    false
                },
                enableMigration = true,
                migrationAnalytics = { appTracker.track(it) },
            ),
            Func2<Boolean, Boolean, Boolean> { t1, t2 -> t1 && t2 },
        ).subscribe { allValid ->
            submitAccountButton.isEnabled = allValid
            allAccountFieldsAreValid = allValid
        }
        // endregion

        // region Email Fields
        submitEmailAddressButton.isEnabled = false
        // The error message factory ignores its argument and always returns the same resource id.
        newEmailEditText.getValidatorSubjectWithError(
            ValidatorFactory.AccountDetails.getValidator(ValidatorFactory.AccountDetails.AccountDetailsValidationType.EMAIL_ADDRESS),
            { R.string.account_details_new_email_address_error },
            true,
        ) { appTracker.track(it) }
            .subscribe { allValid ->
                submitEmailAddressButton.isEnabled = allValid
                allEmailFieldsAreValid = allValid
            }
        // Triggers validation right away when the field already has text, so the email button can
        // reflect prefilled input.
        newEmailEditText.validateIfNotEmpty()
        //endregion

        //region Password Fields
        submitPasswordButton.isEnabled = false
        // combineLatest needs all three password streams to emit before the button state changes.
        // Each field has its own error messages, and the current password uses a different flag
        // for PasswordUtils than the other two fields.
        Observable.combineLatest(
            currentPasswordEditText.getValidatorSubjectOnTextChangedBehaviour(
                validator = ValidatorFactory.AccountDetails.getValidator(ValidatorFactory.AccountDetails.AccountDetailsValidationType.PASSWORD),
                errorMessageFactory = {
                    if (it) {
                        R.string.account_details_current_password_error
                    } else {
                        PasswordUtils.getPasswordErrorMessageResource(currentPasswordEditText.text, fragment.context, true)
                    }
                },
                customEmptyValidation = true,
                otherValidations = {
                    PasswordUtils.validateLoginPasswordLength(it, fragment.context)
                },
                migrationAnalytics = { appTracker.track(it) },
            ),
            newPasswordEditText.getValidatorSubjectOnTextChangedBehaviour(
                validator = ValidatorFactory.AccountDetails.getValidator(ValidatorFactory.AccountDetails.AccountDetailsValidationType.PASSWORD),
                errorMessageFactory = {
                    if (it) {
                        R.string.account_details_confirm_new_password_error
                    } else {
                        PasswordUtils.getPasswordErrorMessageResource(newPasswordEditText.text, fragment.context, false)
                    }
                },
                customEmptyValidation = true,
                otherValidations = {
                    PasswordUtils.validateLoginPasswordLength(it, fragment.context)
                },
                migrationAnalytics = { appTracker.track(it) },
            ),
            confirmPasswordEditText.getValidatorSubjectOnTextChangedBehaviour(
                validator = ValidatorFactory.AccountDetails.getValidator(ValidatorFactory.AccountDetails.AccountDetailsValidationType.PASSWORD),
                errorMessageFactory = {
                    if (it) {
                        R.string.account_details_confirm_new_password_error
                    } else {
                        PasswordUtils.getPasswordErrorMessageResource(confirmPasswordEditText.text, fragment.context, false)
                    }
                },
                customEmptyValidation = true,
                otherValidations = {
                    PasswordUtils.validateLoginPasswordLength(it, fragment.context)
                },
                migrationAnalytics = { appTracker.track(it) },
            ),
            Func3<Boolean, Boolean, Boolean, Boolean> { t1, t2, t3 ->
                var validNewPassword = t2
                // A mismatch is checked only when both new and confirm fields are valid on their
                // own. For example, "abc123" and "abc124" both pass individually, but differ, so
                // the confirm field shows the mismatch error and both flags become false.
                var validConfirmPassword = t3
                if (validNewPassword) {
                    if (validConfirmPassword) {
                        if (!(newPasswordEditText.text.toString() == confirmPasswordEditText.text.toString())) {
                            validNewPassword = false
                            confirmPasswordEditText.wrapper?.error =
                                fragment.getString(R.string.account_details_confirm_new_password_error_different)
                            validConfirmPassword = validNewPassword
                        }
                    }
                }

                // The current password must also be valid, so the result is true only when all
                // three fields pass and the two new values match.
                t1 && validNewPassword && validConfirmPassword
            },
        )
            .subscribe { allValid ->
                submitPasswordButton.isEnabled = allValid
                allPasswordFieldsAreValid = allValid
            }
        //endregion
    }

    /**
     * Observes with the fragment as lifecycle owner and skips updates while it is being removed.
     * The spinner is only switched to VISIBLE here, when more than one unique language exists;
     * otherwise its visibility stays as set elsewhere.
     */
    fun preparePreferredLanguageSpinner(preferredLanguageSpinner: Spinner) {
        countriesRepository.pojoLiveData.observe(fragment) { countries ->
            if (countries != null && fragment != null && !fragment.isRemoving) {
                val uniqueLanguages = countries.getUniqueLanguages()
                preferredLanguageSpinner.adapter = LanguagePreferredSpinnerAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    uniqueLanguages,
                )
                if (uniqueLanguages.size > 1) {
                    preferredLanguageSpinner.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Runs the base reconnect handling first and then reloads details and country fields.
     */
    override fun reloadOnReconnect() {
        super.reloadOnReconnect()
        loadAccountDetails()
    }

    /**
     * Republishes the last update flow, if any, only while connected; offline it shows the
     * connection toast instead.
     */
    fun resubmit() {
        if (isConnected()) {
            updateAccountDetailsFlow?.republish()
        } else {
            ViewUtils.showToast(fragment.context, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The public var already generates a JVM setter named setNaptchaToken. This explicit function
     * would clash with it, so it is exported to the JVM as updateNaptchaToken.
     */
    @JvmName("updateNaptchaToken")
    fun setNaptchaToken(naptchaToken: String) {
        this.naptchaToken = naptchaToken
    }

    /**
     * Offline, only a toast is shown and nothing changes. Online, the type is recorded first and
     * earlier subscriptions, including any previous update, are cleared. A fresh flow is then
     * created and subscribed before the request is published.
     */
    fun updateAccountDetails(
        firstName: String?,
        lastName: String?,
        email: String?,
        preferredLanguage: String?,
        currentPassword: String?,
        newPassword: String?,
        receiveEmails: Boolean,
        updateType: UpdateType,
    ) {
        if (isConnected()) {
            updateDetailsType = updateType
            subscriptions.clear()
            fragment.showLoadingDialog()
            updateAccountDetailsFlow = updateAccountDetailsFlowFactory.create()

            // The observer is wrapped with the fragment before it is passed to the flow's
            // subscription.
            subscriptions.add(
                updateAccountDetailsFlow?.subscribe { UiSafeObserver(updateDetailsObserver, fragment) },
            )

            // The lambda reads updateDetailsType when it runs rather than the updateType argument,
            // falling back to NONE, which builds a preference-only request.
            updateAccountDetailsFlow?.publish {
                getUpdateUser(
                    firstName,
                    lastName,
                    email,
                    preferredLanguage,
                    currentPassword,
                    newPassword,
                    receiveEmails,
                    updateDetailsType ?: UpdateType.NONE,
                )
            }
        } else {
            ViewUtils.showToast(fragment.context, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }


    /**
     * UPDATE_EMAIL_PREFERENCE and NONE share the fallback request shape in getUpdateUser; NONE
     * also marks that no update is pending.
     */
    enum class UpdateType {
        UPDATE_EMAIL_PREFERENCE,
        UPDATE_DETAILS,
        UPDATE_EMAIL,
        UPDATE_PASSWORD,
        UPDATE_PREFERRED_LANGUAGE,
        NONE,
    }

    /**
     * Holds the injected dependencies and builds one presenter per fragment, passing along the
     * connectivity flow stored by the base factory.
     */
    class Factory @Inject constructor(
        connectivityStateFlow: ConnectivityStateFlow,
        private val getAccountDetailsFlow: GetAccountDetailsFlow,
        private val updateDetailsFlowFactory: UpdateAccountDetailsFlow.Factory,
        private val updateUserDetailsFactory: UpdateUserDetailsFactory,
        private val countriesRepository: CountriesRepository,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val appSessionStore: AppSessionStore,
        private val appTracker: TrackerFacade,
    ) : BasePresenter.Factory<AccountDetailsFragment, AccountDetailsPresenter>(connectivityStateFlow) {
        override fun create(fragment: AccountDetailsFragment) =
            AccountDetailsPresenter(
                fragment,
                connectivityStateFlow, getAccountDetailsFlow, updateDetailsFlowFactory, updateUserDetailsFactory, countriesRepository, countryNewAppSetting, appSessionStore, appTracker,
            )
    }

    companion object {
        /**
         * Compared exactly against the user's registration status in onDetailsLoaded; only a guest
         * with a blank email is rejected.
         */
        private const val GUEST_STATUS = "Guest"
    }
}
