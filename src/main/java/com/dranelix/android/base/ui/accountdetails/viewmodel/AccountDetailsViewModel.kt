/*
 * Backs an account settings screen with four separately saved sections: personal details, email,
 * password and email preferences. Text and spinner callbacks from the view write into per-section
 * helper objects and are checked against FormValidation instances, which updateState rebuilds from
 * those helpers after each load. Button enablement goes out on buttonStates, and field errors go
 * out on validation. A save records its section in updateDetailsType, sends only that section's
 * fields through the update use case and, on success, reloads the form from the returned user. A
 * NAPTCHA error keeps the section recorded, so resubmitWithNaptcha can replay that section with a
 * token.
 */
package com.dranelix.android.base.ui.accountdetails.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.EditTextUpdate
import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.PersonTitleSpinnerUpdate
import com.dranelix.android.base.core.validation.SpinnerUpdate
import com.dranelix.android.base.core.validation.SpinnerValidationState
import com.dranelix.android.base.core.validation.ValidationEvents
import com.dranelix.android.base.core.validation.model.AccountFormType
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_BIRTH_DAY
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_BIRTH_MONTH
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_BIRTH_YEAR
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_CURRENT_PASSWORD
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_EMAIL
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_EMAIL_CURRENT_PASSWORD
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_FIRST_NAME
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_LAST_NAME
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_MARKETING_PREFERENCE
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_EDIT_TEXT
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_SPINNER
import com.dranelix.android.base.core.validation.model.AccountFormType.ACCOUNT_DETAILS_PREFERRED_LANGUAGE
import com.dranelix.android.base.core.validation.model.DateOfBirthErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.android.base.core.validation.model.PasswordErrorType
import com.dranelix.android.base.ui.accountdetails.factory.AccountDetailsValidationFactory
import com.dranelix.android.base.ui.accountdetails.item.AccountDetailsErrorMapper
import com.dranelix.android.base.ui.accountdetails.item.AccountDetailsFormErrorMapper
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsButtonStates
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsEmailHelper
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsEmailPreferencesHelper
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsEvents
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsInformation
import com.dranelix.android.base.ui.accountdetails.model.AccountDetailsPasswordHelper
import com.dranelix.android.base.ui.accountdetails.model.AccountUserDetailsHelper
import com.dranelix.android.base.ui.accountdetails.model.HideLoading
import com.dranelix.android.base.ui.accountdetails.model.OnLoaded
import com.dranelix.android.base.ui.accountdetails.model.OnLoading
import com.dranelix.android.base.ui.accountdetails.model.OnLoadingError
import com.dranelix.android.base.ui.accountdetails.model.ShowSnackBar
import com.dranelix.android.base.ui.accountdetails.model.UpdateType
import com.dranelix.android.base.ui.base.domain.GetAddressValidationUseCase
import com.dranelix.android.base.ui.base.item.PersonTitlesMapper
import com.dranelix.android.base.ui.base.item.PreferredLanguagesModelMapper
import com.dranelix.android.base.ui.base.model.PersonOtherSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonTitle
import com.dranelix.android.base.ui.view.OnValidateEditText
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.isAfter
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.account.usecase.GetUserDetailsUseCase
import com.dranelix.domain.account.usecase.UpdateParams
import com.dranelix.domain.account.usecase.UpdateUserDetailsUseCase
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.extensions.getCountry
import com.dranelix.domain.country.extensions.getLanguagesSortedByDisplayName
import com.dranelix.domain.country.extensions.getUniqueLanguages
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.wcs.user.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Years

/**
 * Validation needs a finished load first. Until loadUserDetails reaches updateState, the three
 * FormValidation fields are null. In that state onTextChange returns null, field checks find no
 * section validator, and any button-state update reports every section disabled. Every coroutine
 * here runs in viewModelScope, and each emission to state, validation and buttonStates happens
 * inside one of them.
 */
@HiltViewModel
class AccountDetailsViewModel @Inject constructor(
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val updateUserDetailsUseCase: UpdateUserDetailsUseCase,
    private val addressValidationUseCase: GetAddressValidationUseCase,
    private val countryRepository: CountryRepository,
    private val countryManager: CountryManager,
    private val languageManager: LanguageManager,
    private val accountDetailsErrorMapper: AccountDetailsErrorMapper,
    private val accountDetailsFormErrorMapper: AccountDetailsFormErrorMapper,
    private val preferredLanguagesModelMapper: PreferredLanguagesModelMapper,
    private val personTitlesMapper: PersonTitlesMapper,
    private val validationFactory: AccountDetailsValidationFactory,
    private val appTracker: TrackerFacade
) : BaseViewModel() {

    /**
     * Null until resubmitWithNaptcha stores a token. From then on every params builder copies it,
     * so later saves of any section also carry it. Nothing in this class clears it.
     */
    private var naptchaToken: String? = null
    /**
     * Address-field rules for countryIso, fetched on each successful load. It stays null when that
     * fetch fails, and updateState then passes an empty field list.
     */
    private var countryAddressFields: CountryAddressFields? = null
    /**
     * The three section validators are rebuilt by updateState from helper snapshots and looked up
     * by getFormValidation. They are null before the first load. validatePersonTitleSpinner
     * replaces userDetailsValidation with the result of adding or removing the title edit-text
     * field.
     */
    private var userDetailsValidation: FormValidation<AccountFormType>? = null
    private var emailDetailsValidation: FormValidation<AccountFormType>? = null
    private var passwordDetailsValidation: FormValidation<AccountFormType>? = null
    /**
     * The helpers hold the user's current, possibly unsaved, input per section. updateHelper
     * writes into them and onDetailsLoaded overwrites them from the server user. Every params
     * builder and updateState reads snapshots from them.
     */
    private val userDetailsHelper = AccountUserDetailsHelper()
    private val emailDetailsHelper = AccountDetailsEmailHelper()
    private val passwordDetailsHelper = AccountDetailsPasswordHelper()
    private val emailPreferencesHelper = AccountDetailsEmailPreferencesHelper()
    /**
     * Set by every updateHelper call and cleared after a successful update. It is combined with
     * acknowledgedLeavingScreen to decide whether leaving needs confirmation.
     */
    private var shouldShowLeavingConfirmationDialog = false
    /**
     * Read from countryManager on every access and never cached here, so each load, date check and
     * language lookup uses the manager's current value.
     */
    val countryIso: String
        get() = countryManager.getCountryIso()
    /**
     * True until one load succeeds. reloadOnReconnect only loads while it is true.
     */
    private var isInitRequired = true
    /**
     * The section of the save in flight, set before its params are built. onUpdateError passes it
     * to the error mapper and resubmitWithNaptcha replays it. Both success and non-NAPTCHA errors
     * reset it to NONE.
     */
    private var updateDetailsType: UpdateType? = null
    /**
     * Once set by setAcknowledgedLeavingScreen it is never reset in this class, so the leave
     * dialog stays suppressed for this view model's lifetime.
     */
    private var acknowledgedLeavingScreen = false
    /**
     * Languages for the preferred-language choice, loaded with the user. It is empty when the
     * country list cannot be read.
     */
    private var languages: List<Language> = emptyList()
    /**
     * Raw title strings supplied through setPersonTitles and handed to personTitlesMapper in
     * updateState. It is empty until setPersonTitles is called.
     */
    private var personTitles: List<String> = emptyList()

    /**
     * Screen events such as OnLoading, OnLoaded, errors and snackbars, emitted in the order the
     * steps below run.
     */
    private val _state: MutableSharedFlow<AccountDetailsEvents> = FlowFactory.singleEvent()
    val state: Flow<AccountDetailsEvents> = _state

    /**
     * Per-field results: EditTextUpdate, SpinnerUpdate and PersonTitleSpinnerUpdate. Each carries
     * the form type, so the view can target the right control.
     */
    private val _validation = FlowFactory.singleEvent<ValidationEvents>()
    val validation: Flow<ValidationEvents> = _validation

    /**
     * Starts from the default AccountDetailsButtonStates. As a StateFlow it keeps only the latest
     * value and skips an emission equal to the current one.
     */
    private val _buttonStates = MutableStateFlow(AccountDetailsButtonStates())
    val buttonStates: Flow<AccountDetailsButtonStates> = _buttonStates

    /**
     * Forwards a text edit to EditTextValidationState with the validator of the field's section.
     * It returns null for fields outside the three sections, such as marketing preference or
     * preferred language, and for every field before the first load.
     */
    fun onTextChange(
        type: AccountFormType,
        text: String,
        lengthBefore: Int,
        lengthAfter: Int,
        withoutError: Boolean
    ): OnValidateEditText? {
        val validation = getFormValidation(type)
        return validation?.let {
            EditTextValidationState.onTextChanged(
                it,
                type,
                text,
                lengthBefore,
                lengthAfter,
                withoutError
            )
        }
    }

    /**
     * Maps each field to the validator of the section whose save button it gates. Marketing
     * preference, preferred language and any other type get null, so they are never validated here
     * and never change button states.
     */
    private fun getFormValidation(accountFormType: AccountFormType): FormValidation<AccountFormType>? {
        return when (accountFormType) {
            AccountFormType.ACCOUNT_DETAILS_FIRST_NAME,
            AccountFormType.ACCOUNT_DETAILS_LAST_NAME,
            AccountFormType.ACCOUNT_DETAILS_BIRTH_DAY,
            AccountFormType.ACCOUNT_DETAILS_BIRTH_MONTH,
            AccountFormType.ACCOUNT_DETAILS_BIRTH_YEAR,
            AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_SPINNER,
            AccountFormType.ACCOUNT_DETAILS_PERSON_TITLE_EDIT_TEXT -> userDetailsValidation
            AccountFormType.ACCOUNT_DETAILS_EMAIL,
            AccountFormType.ACCOUNT_DETAILS_EMAIL_CURRENT_PASSWORD -> emailDetailsValidation
            AccountFormType.ACCOUNT_DETAILS_CURRENT_PASSWORD,
            AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD,
            AccountFormType.ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM -> passwordDetailsValidation
            else -> null
        }
    }

    /**
     * Rebuilds the validators and re-emits OnLoaded from the helpers without fetching the user
     * again, so unsaved input is kept.
     */
    fun refreshState() {
        viewModelScope.launch {
            updateState()
        }
    }

    /**
     * Reconnecting only retries the initial load. Once a load has succeeded, reconnecting does
     * nothing and leaves the helpers' edits alone.
     */
    override fun reloadOnReconnect() {
        if (isInitRequired) {
            loadUserDetails()
        }
    }

    /**
     * OnLoading is emitted before the fetch. A failed fetch emits OnLoadingError. A successful one
     * hands the user to onDetailsLoaded, which can still emit OnLoadingError for a guest.
     */
    fun loadUserDetails() {
        viewModelScope.launch {
            _state.emit(OnLoading)
            when (val result = getUserDetailsUseCase()) {
                is UseCaseResult.SuccessResult -> onDetailsLoaded(result.value)
                is UseCaseResult.ErrorResult -> _state.emit(OnLoadingError)
            }
        }
    }

    /**
     * Sends only the section recorded in updateDetailsType. When no section is recorded, every
     * section's current values are sent, and the email password takes precedence over the
     * password-section one when both are set. The token is also kept and sent with every later update.
     */
    fun resubmitWithNaptcha(naptchaToken: String) {
        // Stored before the params are built, because the section builders read this field rather
        // than the parameter.
        this.naptchaToken = naptchaToken

        val params = when (updateDetailsType) {
            UpdateType.UPDATE_DETAILS -> userDetailsParams()
            UpdateType.UPDATE_EMAIL -> emailParams()
            UpdateType.UPDATE_PASSWORD -> passwordParams()
            UpdateType.UPDATE_EMAIL_PREFERENCE -> emailPreferencesParams()
            else -> {
                val userDetails = userDetailsHelper.toAccountUserDetails()
                val emailDetails = emailDetailsHelper.toAccountDetailsEmail()
                val passwordDetails = passwordDetailsHelper.toAccountDetailsPassword()
                val preferredLanguage = emailPreferencesHelper.toAccountDetailsEmailPreferences()
                // The date follows the same convertToDate rules as a details save: an incomplete
                // date is sent as null, and an all-empty one as an empty string.
                val birthDate = convertToDate(userDetails.birthDay, userDetails.birthMonth, userDetails.birthYear)
                UpdateParams(
                    naptchaToken = naptchaToken,
                    userDetailsMap = null,
                    firstName = userDetails.firstName,
                    lastName = userDetails.lastName,
                    dateOfBirth = birthDate,
                    personTitle = userDetails.personTitle,
                    email = emailDetails.email,
                    preferredLanguage = preferredLanguage.preferredLanguage,
                    marketingPreference = preferredLanguage.marketingPreference,
                    currentPassword = emailDetails.password ?: passwordDetails.currentPassword,
                    newPassword = passwordDetails.newPassword,
                    receiveEmailPreference = preferredLanguage.receiveEmailPreference,
                )
            }
        }

        // The update runs asynchronously. The token stored above stays whether the update succeeds
        // or fails.
        viewModelScope.launch {
            updateUserDetails(params)
        }
    }

    fun validateEditTextField(formType: AccountFormType, text: String, validateWithoutError: Boolean) {
        viewModelScope.launch {
            // Null when the field has no section validator; the error mapper then receives a null
            // error type.
            var accountDetailsErrorType: ErrorType? = getFormValidation(formType)?.let {
                EditTextValidationState.validateEditText(
                    it,
                    formType,
                    text,
                    validateWithoutError
                )
            }
            // For day, month and year, the single-field result is replaced by
            // getDateOfBirthErrorType, which judges the three fields together. A date error
            // therefore appears or clears as a whole.
            val isDateOfBirthField = isDateOfBirthField(formType)

            // Example: with day 31 and month 2, each field can pass its own check, but withDate
            // rejects the date, so all three date fields report Invalid.
            if (isDateOfBirthField) {
                accountDetailsErrorType = getDateOfBirthErrorType()
            }

            // Only a date error is passed on to disable the details button from here; other fields
            // count only through validateAll.
            val isError = isDateOfBirthField && accountDetailsErrorType != null
            val resourceError = accountDetailsFormErrorMapper.getErrorResource(formType, accountDetailsErrorType)
            val editTextUpdate = EditTextUpdate(
                formType = formType,
                editTextString = text,
                errorResource = resourceError
            )
            _validation.emit(editTextUpdate)

            // Editing either the new password or its confirmation re-checks the confirmation
            // field. A mismatch message then appears or clears no matter which side was typed.
            if (isNewPasswordField(formType)) {
                validateConfirmPassword()
            }

            // Runs after the field update is emitted, so the buttons follow the same validator
            // state.
            updateButtonStates(isError)
        }
    }

    fun validatePersonTitleSpinner(selectedPosition: Int, title: PersonTitle?) {
        viewModelScope.launch {
            val formType = ACCOUNT_DETAILS_PERSON_TITLE_SPINNER

            // The spinner check still runs to update the validator's record for this field, but
            // its returned error is not used. The emitted update always reports isSelected as
            // true.
            getFormValidation(formType)?.let {
                SpinnerValidationState.validateSpinner(
                    validation = it,
                    formType = formType,
                    isSelected = title != null
                )
            }

            // Choosing the other-title entry adds the title edit-text field to the details
            // validator, and choosing anything else removes it. The details button therefore
            // depends on the typed title only while that entry is chosen.
            val isOtherSelected = title is PersonOtherSelectedTitle

            userDetailsValidation = if (isOtherSelected) {
                userDetailsValidation?.let {
                    FormValidation.addField(
                        validation = it,
                        formType = ACCOUNT_DETAILS_PERSON_TITLE_EDIT_TEXT,
                        validationState = validationFactory.personTitleValidationState
                    )
                }
            } else {
                userDetailsValidation?.let {
                    FormValidation.removeField(
                        validation = it,
                        formType = ACCOUNT_DETAILS_PERSON_TITLE_EDIT_TEXT
                    )
                }
            }

            val spinnerUpdate = PersonTitleSpinnerUpdate(
                formType = formType,
                position = selectedPosition,
                isSelected = true,
                isOtherSelected = isOtherSelected
            )

            // Buttons are recomputed after the field set changes, so adding or removing the edit
            // text is reflected before the spinner update is emitted.
            updateButtonStates()
            _validation.emit(spinnerUpdate)
        }
    }

    /**
     * In the emitted update, isSelected means the spinner has no error. It is true when the
     * spinner check passes. It is also true for types with no section validator, since
     * getFormValidation then gives null and no error.
     */
    fun validateSpinner(formType: AccountFormType, selectedPosition: Int, isSelected: Boolean) {
        viewModelScope.launch {
            val errorType = getFormValidation(formType)?.let {
                SpinnerValidationState.validateSpinner(
                    validation = it,
                    formType = formType,
                    isSelected = isSelected
                )

            }
            val spinnerUpdate = SpinnerUpdate(
                formType = formType,
                position = selectedPosition,
                isSelected = errorType == null
            )

            updateButtonStates()
            _validation.emit(spinnerUpdate)
        }
    }

    /**
     * The section is recorded before params are built and before the coroutine starts, so an error
     * from this save maps to the details section. The analytics event is sent when the save is
     * requested, whatever its result. The other three save methods follow the same pattern, each
     * with its own label.
     */
    fun updateUserDetails(screenName: String, pageType: String, pageTitle: String) {
        updateDetailsType = UpdateType.UPDATE_DETAILS
        val params = userDetailsParams()

        viewModelScope.launch {
            updateUserDetails(params)
        }

        appTracker.trackEvent(
            AnalyticsEvent.CustomGAEvent(
                eventName = "my_account_details_save",
                category = "my account",
                action = "my details",
                label = "user details - save",
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle
            )
        )
    }

    /** Each section's own update: only its fields, with the token kept from a NAPTCHA. */
    private fun userDetailsParams(): UpdateParams {
        val userDetails = userDetailsHelper.toAccountUserDetails()
        // An incomplete or impossible date becomes null; day, month and year all empty become an
        // empty string.
        val birthDate = convertToDate(userDetails.birthDay, userDetails.birthMonth, userDetails.birthYear)
        return UpdateParams(
            naptchaToken = naptchaToken,
            firstName = userDetails.firstName,
            lastName = userDetails.lastName,
            dateOfBirth = birthDate,
            personTitle = userDetails.personTitle
        )
    }

    /**
     * Only the email and the password confirming it are set; the other sections' fields are left
     * out.
     */
    private fun emailParams(): UpdateParams {
        val emailDetails = emailDetailsHelper.toAccountDetailsEmail()
        return UpdateParams(
            naptchaToken = naptchaToken,
            email = emailDetails.email,
            currentPassword = emailDetails.password
        )
    }

    private fun passwordParams(): UpdateParams {
        val passwordDetails = passwordDetailsHelper.toAccountDetailsPassword()
        return UpdateParams(
            naptchaToken = naptchaToken,
            currentPassword = passwordDetails.currentPassword,
            newPassword = passwordDetails.newPassword
        )
    }

    /**
     * receiveEmailPreference is sent with the other two preferences.
     * onReceiveEmailPreferenceChanged nulls those two when email is switched off.
     */
    private fun emailPreferencesParams(): UpdateParams {
        val emailPreferences = emailPreferencesHelper.toAccountDetailsEmailPreferences()
        return UpdateParams(
            naptchaToken = naptchaToken,
            preferredLanguage = emailPreferences.preferredLanguage,
            marketingPreference = emailPreferences.marketingPreference,
            receiveEmailPreference = emailPreferences.receiveEmailPreference
        )
    }

    /**
     * Turns the three text fields into the request's date string. Unparseable text counts as 0, so
     * a date is built only when day and month are above 0 and year is above 1000. Example: "5",
     * "3", "1990" gives "05-03-1990". Example: "31", "2", "1990" passes the bounds, but withDate
     * throws, so the result is null. All three empty gives "". Any other mix, including a null
     * field or a two-digit year, gives null.
     */
    private fun convertToDate(
        dobDays: String?,
        dobMonths: String?,
        dobYears: String?
    ): String? {
        val formattedDays = dobDays?.toIntOrNull().orZero()
        val formattedMonth = dobMonths?.toIntOrNull().orZero()
        val formattedYear = dobYears?.toIntOrNull().orZero()
        val date = if (formattedDays > DISPLAY_DATE_DAY_THRESHOLD && formattedMonth > DISPLAY_DATE_MONTH_THRESHOLD && formattedYear > DISPLAY_DATE_YEAR_THRESHOLD) {
            // DateTime() starts from the current instant in the default zone, and withDate
            // replaces only the date part. runCatching turns an impossible day or month into null.
            runCatching {
                DateTime()
                    .withDate(
                        formattedYear,
                        formattedMonth,
                        formattedDays
                    ).toDate()
            }.getOrNull()?.let {
                formatDateToString(it)
            }
        } else if (dobDays?.isEmpty() == true && dobMonths?.isEmpty() == true && dobYears?.isEmpty() == true) {
            ""
        } else {
            null
        }
        return date
    }

    private fun formatDateToString(dateOfBirth: Date): String {
        // Locale.ROOT keeps the digits and separators independent of the device locale. The
        // pattern fixes day-month-year order.
        val dateFormat = SimpleDateFormat(UPDATE_DETAILS_BIRTH_DATE_PATTERN, Locale.ROOT)
        return dateFormat.format(dateOfBirth)
    }

    fun updateEmailAddress(
        screenName: String,
        pageType: String,
        pageTitle: String
    ) {
        // Recorded first, so a NAPTCHA response resubmits only the email section.
        updateDetailsType = UpdateType.UPDATE_EMAIL
        val params = emailParams()

        viewModelScope.launch {
            updateUserDetails(params)
        }

        appTracker.trackEvent(
            AnalyticsEvent.CustomGAEvent(
                eventName = "my_account_details_save",
                category = "my account",
                action = "my details",
                label = "email - save",
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle
            )
        )
    }

    fun updatePassword(
        screenName: String,
        pageType: String,
        pageTitle: String
    ) {
        // Recorded first, so a NAPTCHA response resubmits only the password section.
        updateDetailsType = UpdateType.UPDATE_PASSWORD
        val params = passwordParams()

        viewModelScope.launch {
            updateUserDetails(params)
        }

        appTracker.trackEvent(
            AnalyticsEvent.CustomGAEvent(
                eventName = "my_account_details_save",
                category = "my account",
                action = "my details",
                label = "password - save",
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle
            )
        )
    }

    /**
     * Takes pageType before screenName, unlike the other three save methods. Callers must pass the
     * arguments in this order or by name.
     */
    fun updateEmailPreferences(
        pageType: String,
        screenName: String,
        pageTitle: String
    ) {
        updateDetailsType = UpdateType.UPDATE_EMAIL_PREFERENCE
        val params = emailPreferencesParams()

        viewModelScope.launch {
            updateUserDetails(params)
        }

        appTracker.trackEvent(
            AnalyticsEvent.CustomGAEvent(
                eventName = "my_account_details_save",
                category = "my account",
                action = "my details",
                label = "email pref - save",
                screenName = screenName,
                pageType = pageType,
                pageTitle = pageTitle
            )
        )
    }

    /**
     * Shared by every save and by the NAPTCHA resubmit. It emits OnLoading, routes success to
     * onDetailsUpdated, and routes any failure, including a null exception, to
     * onUpdateDetailsError.
     */
    private suspend fun updateUserDetails(
        params: UpdateParams
    ) {
        _state.emit(OnLoading)
        when (val result = updateUserDetailsUseCase.invoke(params)) {
            is UseCaseResult.SuccessResult -> onDetailsUpdated(result.value)
            is UseCaseResult.ErrorResult -> onUpdateDetailsError(result.apiError)
        }
    }

    /**
     * A user with a blank email and a registrationStatus of exactly "Guest" gets OnLoadingError
     * and leaves every helper untouched. Otherwise the helpers are filled first, and the password
     * helper is emptied so no password input survives a reload. The country fields and languages
     * are then fetched. updateState must come last because it reads all of these.
     */
    private suspend fun onDetailsLoaded(user: User) {
        if (user.email.isBlank() && user.registrationStatus == GUEST_STATUS) {
            _state.emit(OnLoadingError)
        } else {
            _state.emit(OnLoading)
            userDetailsHelper.update(user)
            emailDetailsHelper.setEmail(user.email)
            passwordDetailsHelper.clear()
            emailPreferencesHelper.update(user)
            countryAddressFields = loadCountryFields()
            languages = getPreferredLanguages()
            isInitRequired = false
            updateState()
        }
    }

    private suspend fun onDetailsUpdated(output: User) {
        // Reuses the load path, so the form shows the server's copy of the user. HideLoading and
        // the snackbar are emitted after the OnLoaded from updateState.
        onDetailsLoaded(output)
        _state.emit(HideLoading)
        _state.emit(ShowSnackBar(R.string.account_details_update_success_message))
        setShouldShowLeavingConfirmationDialog(false)
        updateDetailsType = UpdateType.NONE
    }

    /**
     * Failures that are not an ApiError, including null, get one generic snackbar. HideLoading
     * follows in both branches.
     */
    private suspend fun onUpdateDetailsError(error: Exception?) {
        if (error is ApiError) {
            onUpdateError(error)
        } else {
            _state.emit(ShowSnackBar(R.string.account_details_update_failed_message))
        }
        _state.emit(HideLoading)
    }

    private suspend fun onUpdateError(error: ApiError) {
        // The mapper picks the event from the error together with the section, so
        // updateDetailsType is reset only after this call.
        val errorState = accountDetailsErrorMapper.mapToErrorState(error, updateDetailsType)
        _state.emit(errorState)
        // Keep updateDetailsType when a NAPTCHA is required, since the update gets resubmitted
        if (error.apiErrorType != ApiErrorType.NAPTCHA_REQUIRED) {
            updateDetailsType = UpdateType.NONE
        }
    }

    /**
     * Builds new validators from the helpers on every call. The previous validator objects,
     * including any title edit-text field added by validatePersonTitleSpinner, are replaced by
     * what the factory derives from the current values. The mapped person title decides both the
     * character check passed to the factory and the title shown in OnLoaded.
     */
    private suspend fun updateState() {

        val userDetails = userDetailsHelper.toAccountUserDetails()
        val emailDetails = emailDetailsHelper.toAccountDetailsEmail()
        val passwordDetails = passwordDetailsHelper.toAccountDetailsPassword()
        val emailPreferences = emailPreferencesHelper.toAccountDetailsEmailPreferences()
        val personTitle = personTitlesMapper.get(userDetails.personTitle, personTitles)
        userDetailsValidation = validationFactory.createUserDetailsValidationFactory(
            accountUserDetails = userDetails,
            fields = countryAddressFields?.fields ?: emptyList(),
            addressFieldsShouldVerifyCharacters = personTitle.showEditText
        )
        emailDetailsValidation = validationFactory.createEmailValidationFactory(emailDetails)
        passwordDetailsValidation = validationFactory.createPasswordValidationFactory(passwordDetails)
        // Buttons are updated before OnLoaded is emitted.
        updateButtonStates()

        val onLoadedState = OnLoaded(
            accountUserDetails = userDetails,
            details = emailDetails,
            accountPassword = passwordDetails,
            emailPreferences = emailPreferences,
            accountDetailsInformation = AccountDetailsInformation(
                emailDetails.email.orEmpty(),
                personTitle = personTitle,
                preferredLanguage = preferredLanguagesModelMapper.get(languages),
                languageManager = languageManager
            )
        )

        _state.emit(onLoadedState)
    }

    private fun setShouldShowLeavingConfirmationDialog(shouldShow: Boolean) {
        shouldShowLeavingConfirmationDialog = shouldShow
    }

    /**
     * Checks the date as a whole, and only once all three fields pass their own validation. If any
     * field fails, or validation is not built yet, the result is Invalid. All three blank or
     * non-numeric counts as no date and no error. Some numbers present but not all gives Invalid.
     * A date that withDate rejects, or one for which isAfter() holds, is Invalid. For KR, a
     * whole-year age under 14 gives UnderAge; other countries have no age limit here.
     */
    private fun getDateOfBirthErrorType(): DateOfBirthErrorType? {
        if (
            userDetailsValidation?.isFieldValid(ACCOUNT_DETAILS_BIRTH_DAY) == true &&
            userDetailsValidation?.isFieldValid(ACCOUNT_DETAILS_BIRTH_MONTH) == true &&
            userDetailsValidation?.isFieldValid(ACCOUNT_DETAILS_BIRTH_YEAR) == true
        ) {
            val details = userDetailsHelper.toAccountUserDetails()
            val dobDay = details.birthDay?.toIntOrNull()
            val dobMonth = details.birthMonth?.toIntOrNull()
            val dobYear = details.birthYear?.toIntOrNull()

            return if (dobDay == null && dobMonth == null && dobYear == null) {
                null
            } else if (dobDay == null || dobMonth == null || dobYear == null) {
                DateOfBirthErrorType.Invalid
            } else {
                val dobDate = runCatching {
                    DateTime().withDate(dobYear, dobMonth, dobDay)
                }.getOrNull()

                // A date that could not be built falls back to true, so it is reported as Invalid
                // and never reaches the age check.
                val isInFuture = dobDate?.toDate()?.isAfter() ?: true

                if (isInFuture) {
                    DateOfBirthErrorType.Invalid
                } else if (countryIso.equals(SOUTH_KOREA_ISO, ignoreCase = true)) {
                    // yearsBetween counts whole years only. Someone whose 14th birthday is
                    // tomorrow is still 13 and gets UnderAge.
                    val age = Years.yearsBetween(dobDate, DateTime.now()).years
                    if (age < SOUTH_KOREA_MIN_AGE) {
                        DateOfBirthErrorType.UnderAge
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }

        return DateOfBirthErrorType.Invalid
    }

    private suspend fun loadCountryFields(): CountryAddressFields? {
        // Failure becomes null rather than an error event, and updateState then validates with no
        // address fields.
        return when (val result = addressValidationUseCase.getAddressValidation(countryIso)) {
            is UseCaseResult.SuccessResult -> result.value
            is UseCaseResult.ErrorResult -> null
        }
    }

    private suspend fun getPreferredLanguages(): List<Language> {
        // Only a repository error maps to an empty list; success goes through getLanguageList.
        return when (val result = countryRepository.getCountries()) {
            is RepositoryResult.ErrorResult -> emptyList()
            is RepositoryResult.SuccessResult -> getLanguageList(result.value)
        }
    }

    /**
     * Prefers the current country's languages, sorted by display name. When the list lacks that
     * country, it falls back to the unique languages across all countries. Display names come from
     * languageManager for each iso.
     */
    private fun getLanguageList(countryEntityList: List<CountryEntity>): List<Language> {
        var languageList: List<Language>? = null
        countryEntityList.getCountry(countryIso)?.let {
            languageList = it.getLanguagesSortedByDisplayName { iso ->
                languageManager.getLanguageDisplayName(iso)
            }
        }

        if (languageList == null) {
            languageList = countryEntityList.getUniqueLanguages { iso ->
                languageManager.getLanguageDisplayName(iso)
            }
        }

        return languageList ?: emptyList()
    }

    private suspend fun updateButtonStates(hasError: Boolean = false) {
        // A section's button is on only when its validator exists and validateAll passes. hasError
        // can switch off just the details button, which is how the date check reaches it.
        val userDetailsEnabled = userDetailsValidation?.validateAll() == true && !hasError
        val emailDetailsEnabled = emailDetailsValidation?.validateAll() == true
        val passwordDetailsEnabled = passwordDetailsValidation?.validateAll() == true
        _buttonStates.emit(AccountDetailsButtonStates(userDetailsEnabled, emailDetailsEnabled, passwordDetailsEnabled))
    }

    private fun isNewPasswordField(accountFormType: FormType): Boolean {
        return accountFormType == ACCOUNT_DETAILS_NEW_PASSWORD ||
                accountFormType == ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM
    }

    private fun isDateOfBirthField(accountFormType: FormType): Boolean {
        return accountFormType == ACCOUNT_DETAILS_BIRTH_DAY ||
                accountFormType == ACCOUNT_DETAILS_BIRTH_MONTH ||
                accountFormType == ACCOUNT_DETAILS_BIRTH_YEAR
    }

    /**
     * Example: a new password "abc1" with confirmation "abc" marks the confirmation invalid with
     * PasswordsMustMatch. When they match, or no confirmation has been typed, the field keeps the
     * error its own validation recorded, and its validity follows that error. The emitted text is
     * the helper's confirmation, or empty when there is none.
     */
    private suspend fun validateConfirmPassword() {
        val validationState = passwordDetailsValidation?.getField(ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM)
        val passwordDetailsHelper = passwordDetailsHelper.toAccountDetailsPassword()
        val errorType = if (passwordDetailsHelper.confirmNewPassword != null && passwordDetailsHelper.newPassword != passwordDetailsHelper.confirmNewPassword) {
            validationState?.setIsValid(false)
            PasswordErrorType.PasswordsMustMatch
        } else {
            val error = validationState?.error
            validationState?.setIsValid(error == null)
            error
        }
        val resourceError = accountDetailsFormErrorMapper.getErrorResource(ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM, errorType)
        val editTextUpdate = EditTextUpdate(
            formType = ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM,
            editTextString = passwordDetailsHelper.confirmNewPassword.orEmpty(),
            errorResource = resourceError
        )
        _validation.emit(editTextUpdate)
    }


    /**
     * Only the title spinner is handled. A named title stores its text, the other-title entry
     * stores an empty string until the edit text supplies one, and anything else stores null.
     * Every call, handled or not, marks the form as changed.
     */
    fun updateHelper(type: AccountFormType, item: Any?) {
        when (type) {
            ACCOUNT_DETAILS_PERSON_TITLE_SPINNER -> {
                userDetailsHelper.setPersonTitle(
                    when (item) {
                        is PersonSelectedTitle -> item.title
                        is PersonOtherSelectedTitle -> ""
                        else -> null
                    }
                )
            }

            else -> Unit
        }
        setShouldShowLeavingConfirmationDialog(true)
    }

    /**
     * Both title controls write the same personTitle, so whichever was touched last wins. Every
     * call marks the form as changed, even for types that fall through to Unit.
     */
    fun updateHelper(formType: AccountFormType, text: String) {
        when (formType) {
            ACCOUNT_DETAILS_FIRST_NAME -> userDetailsHelper.setFirstName(text)
            ACCOUNT_DETAILS_LAST_NAME -> userDetailsHelper.setLastName(text)
            ACCOUNT_DETAILS_BIRTH_DAY -> userDetailsHelper.setBirthDay(text)
            ACCOUNT_DETAILS_BIRTH_MONTH -> userDetailsHelper.setBirthMonth(text)
            ACCOUNT_DETAILS_BIRTH_YEAR -> userDetailsHelper.setBirthYear(text)
            ACCOUNT_DETAILS_PERSON_TITLE_SPINNER -> userDetailsHelper.setPersonTitle(text)
            ACCOUNT_DETAILS_PERSON_TITLE_EDIT_TEXT -> userDetailsHelper.setPersonTitle(text)
            ACCOUNT_DETAILS_EMAIL -> emailDetailsHelper.setEmail(text)
            ACCOUNT_DETAILS_EMAIL_CURRENT_PASSWORD -> emailDetailsHelper.setPassword(text)
            ACCOUNT_DETAILS_CURRENT_PASSWORD -> passwordDetailsHelper.setCurrentPassword(text)
            ACCOUNT_DETAILS_NEW_PASSWORD -> passwordDetailsHelper.setNewPassword(text)
            ACCOUNT_DETAILS_NEW_PASSWORD_CONFIRM -> passwordDetailsHelper.setConfirmNewPassword(text)
            ACCOUNT_DETAILS_MARKETING_PREFERENCE -> emailPreferencesHelper.setMarketingPreference(text)
            ACCOUNT_DETAILS_PREFERRED_LANGUAGE -> emailPreferencesHelper.setPreferredLanguage(text)
            else -> Unit
        }
        setShouldShowLeavingConfirmationDialog(true)
    }

    fun onReceiveEmailPreferenceChanged(isReceiveEmailSelected: Boolean) {
        emailPreferencesHelper.setReceiveEmailPreference(isReceiveEmailSelected)
        // Turning emails off also clears marketing preference and language, so a later preferences
        // save sends them as null.
        if (!isReceiveEmailSelected) {
            emailPreferencesHelper.setMarketingPreference(null)
            emailPreferencesHelper.setPreferredLanguage(null)
        }
    }

    fun isInitRequired(): Boolean {
        return isInitRequired
    }

    fun shouldShowLeavingConfirmationDialog(): Boolean {
        // True only when something was edited since the last successful save and the user has not
        // already acknowledged leaving.
        return shouldShowLeavingConfirmationDialog && !acknowledgedLeavingScreen
    }

    fun setAcknowledgedLeavingScreen() {
        acknowledgedLeavingScreen = true
    }

    fun trackEvent(analyticsEvent: AnalyticsEvent) {
        appTracker.trackEvent(analyticsEvent)
    }

    fun setPersonTitles(titles: List<String>) {
        // Updates only the stored list. The shown title changes at the next updateState, for
        // example from refreshState or a load.
        this.personTitles = titles
    }

    /**
     * GUEST_STATUS must match registrationStatus exactly. The thresholds are exclusive lower
     * bounds, so a year must be at least 1001 and day and month at least 1. The pattern writes a
     * two-digit day and month, for example 05-03-1990.
     */
    companion object {
        private const val GUEST_STATUS = "Guest"
        private const val SOUTH_KOREA_ISO = "KR"
        private const val SOUTH_KOREA_MIN_AGE = 14
        private const val UPDATE_DETAILS_BIRTH_DATE_PATTERN = "dd-MM-yyyy"
        private const val DISPLAY_DATE_DAY_THRESHOLD = 0
        private const val DISPLAY_DATE_MONTH_THRESHOLD = 0
        private const val DISPLAY_DATE_YEAR_THRESHOLD = 1000
    }
}
