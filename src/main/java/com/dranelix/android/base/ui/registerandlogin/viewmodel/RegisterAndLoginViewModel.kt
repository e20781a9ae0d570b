/*
 * Drives one screen that signs in, registers, or fast-registers a guest at checkout, choosing the
 * path from signInOperation. init loads countries, address field rules and registration consents,
 * then builds a FormValidation and a list of list items from them; until then the state holds
 * placeholder items. Each UI callback first stores the input in registerAndLoginHelper, then
 * validates it against formValidation and replaces listItems, publishing the new list through
 * state as UpdateListItems. submit turns the helper into a transaction for the chosen use case and
 * reports the outcome through event, as it does other one-off results. formValidation is assigned
 * only by a form build, so any callback that reads it must come after a successful build.
 */
package com.dranelix.android.base.ui.registerandlogin.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.CheckboxValidationState
import com.dranelix.android.base.core.validation.EditTextValidationState
import com.dranelix.android.base.core.validation.FormValidation
import com.dranelix.android.base.core.validation.SpinnerValidationState
import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_MARKETING_PREFERENCE
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_PREFERRED_LANGUAGE
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_EDIT_TEXT
import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType.REGISTER_AND_LOGIN_TITLE_SPINNER
import com.dranelix.android.base.ui.base.domain.GetAddressValidationUseCase
import com.dranelix.android.base.ui.base.item.PersonTitlesMapper
import com.dranelix.android.base.ui.base.item.PreferredLanguagesModelMapper
import com.dranelix.android.base.ui.base.model.PersonOtherSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonTitle
import com.dranelix.android.base.ui.base.model.PersonTitleInformation
import com.dranelix.android.base.ui.base.model.PreferredLanguage
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginErrorMapper
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginFactory
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginFieldInformationModelMapper
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginValidationErrorMapper
import com.dranelix.android.base.ui.registerandlogin.model.ConsentsInformation
import com.dranelix.android.base.ui.registerandlogin.model.GetReConsentsFailed
import com.dranelix.android.base.ui.registerandlogin.model.GetReConsentsSuccess
import com.dranelix.android.base.ui.registerandlogin.model.InitFailed
import com.dranelix.android.base.ui.registerandlogin.model.InitLoading
import com.dranelix.android.base.ui.registerandlogin.model.InitSuccess
import com.dranelix.android.base.ui.registerandlogin.model.LanguageInformation
import com.dranelix.android.base.ui.registerandlogin.model.LoginSuccess
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginEvent
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginFieldInformation
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginHelper
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginHelperManager
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginInformation
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginListItem
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginState
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginTitleInputType
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginValidationFactory
import com.dranelix.android.base.ui.registerandlogin.model.RegisterFastUserSuccess
import com.dranelix.android.base.ui.registerandlogin.model.RegisterSuccess
import com.dranelix.android.base.ui.registerandlogin.model.SignInOperation
import com.dranelix.android.base.ui.registerandlogin.model.TitleEditText
import com.dranelix.android.base.ui.registerandlogin.model.TitleSpinner
import com.dranelix.android.base.ui.registerandlogin.model.TransactionLoading
import com.dranelix.android.base.ui.registerandlogin.model.UpdateListItems
import com.dranelix.android.base.ui.registerandlogin.model.UpdateText
import com.dranelix.android.base.ui.view.OnSpinnerClosed
import com.dranelix.android.base.ui.view.OnTextChanged
import com.dranelix.android.base.ui.view.OnValidateEditText
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.common.models.errors.ApiError
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.account.usecase.MarketingPreferenceParameter
import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.common.GdprConsent
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.domain.GetGdprContentUseCase
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.extensions.getCountry
import com.dranelix.domain.country.extensions.getLanguagesSortedByDisplayName
import com.dranelix.domain.country.extensions.getUniqueLanguages
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.user.usecase.LoginUseCase
import com.dranelix.domain.user.usecase.RegisterFastUserUseCase
import com.dranelix.domain.user.usecase.RegisterUseCase
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.settings.PreselectMarketingCountriesAppSetting
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The screen's extras arrive through savedStateHandle, which is read only while the properties
 * below are initialised. languageManager is public, unlike the other dependencies.
 */
@HiltViewModel
class RegisterAndLoginViewModel @Inject constructor(
    private val countryRepository: CountryRepository,
    private val countryManager: CountryManager,
    private val loginUseCase: LoginUseCase,
    private val registerUseCase: RegisterUseCase,
    private val registerFastUserUseCase: RegisterFastUserUseCase,
    private val addressValidationUseCase: GetAddressValidationUseCase,
    private val getGdprContentUseCase: GetGdprContentUseCase,
    private val validationFactory: RegisterAndLoginValidationFactory,
    private val listItemsFactory: RegisterAndLoginFactory,
    private val fieldInformationModelMapper: RegisterAndLoginFieldInformationModelMapper,
    private val titlesMapper: PersonTitlesMapper,
    private val preferredLanguagesModelMapper: PreferredLanguagesModelMapper,
    private val validationErrorMapper: RegisterAndLoginValidationErrorMapper,
    private val errorMapper: RegisterAndLoginErrorMapper,
    private val preselectMarketingCountriesAppSetting: PreselectMarketingCountriesAppSetting,
    private val appTracker: TrackerFacade,
    val languageManager: LanguageManager,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /** Extra param to reset state if true and operation ends with success */
    val isResetOnSuccess: Boolean = savedStateHandle.get<Boolean>("RESET_ON_SUCCESS").orFalse()

    /** Extra param telling whether the form is shown at checkout */
    private val isAtCheckout: Boolean = savedStateHandle.get<Boolean>("AT_CHECKOUT").orFalse()

    /** Extra param telling whether the form is shown for a restricted product */
    val isAtRestrictedProduct: Boolean = savedStateHandle.get<Boolean>("AT_RESTRICTED_PRODUCT").orFalse()

    /** Extra param with the email used to initialise the form helper */
    private val email: String? = savedStateHandle.get<String>("EXTRA_PARAM_EMAIL")

    /** Operation the form is built for */
    var signInOperation: SignInOperation = savedStateHandle.get<SignInOperation>("SIGN_IN_OPERATION")
        ?: SignInOperation.SIGN_IN
        /**
         * Falls back to SIGN_IN when the extra is absent. After construction it changes only
         * through updateForm, and submit, getError, trackTransactionSuccess and every form build
         * read its current value.
         */
        private set

    /** Current state of the form */
    private val _state = MutableStateFlow<RegisterAndLoginState>(InitLoading(listItemsFactory.createPlaceholders(signInOperation, isAtCheckout, getCountryIso())))
    val state: StateFlow<RegisterAndLoginState> get() = _state

    /** Event to update the ui and trigger events such as login/register success */
    private val _event = FlowFactory.singleEvent<RegisterAndLoginEvent>()
    /**
     * Carries one-off outcomes that the state does not hold, such as loading, transaction results,
     * re-consent content and UpdateText.
     */
    val event: Flow<RegisterAndLoginEvent> get() = _event

    /** Field validation form containing all states in order to enable or disable submission */
    private lateinit var formValidation: FormValidation<RegisterAndLoginFormType>

    /** Helpers to store data to assist during the flow */
    private var registerAndLoginHelper: RegisterAndLoginHelper = RegisterAndLoginHelperManager.init(email)

    /** States for list items. Also used to update the state */
    private var listItems: List<RegisterAndLoginListItem> = emptyList()
    /**
     * Countries, address field rules and registration consents are filled by init. An empty list
     * or null means that fetch failed, and hasContentLoaded needs all three.
     */
    private var countries: List<CountryEntity> = emptyList()
    /**
     * Titles come only from setPersonTitles and are read on each form build, so titles set after a
     * build appear only on the next one.
     */
    private var personTitles: List<String> = emptyList()
    private var countryAddressFields: CountryAddressFields? = null
    private var registerConsents: List<CoreMediaContent>? = null

    /**
     * Set only after the register use case succeeds and before RegisterSuccess is emitted, so a
     * collector of that event already sees true.
     */
    var hasRegisteredUser: Boolean = false
        private set

    /**
     * Rebuilds from cached data when all three sources are present, so repeated calls do not
     * refetch. Otherwise it shows placeholders and fetches the three sources one after another.
     */
    fun init() {
        viewModelScope.launch {
            if (hasContentLoaded()) {
                buildForm(true)
            } else {
                _state.value = InitLoading(listItemsFactory.createPlaceholders(signInOperation, isAtCheckout, getCountryIso()))
                // Each fetch maps an error to an empty list or null instead of throwing, so all
                // three run even if an earlier one fails.
                countries = getCountries()
                countryAddressFields = getFieldData()
                registerConsents = getGdprConsents()
                // hasContentLoaded is checked again after the fetches. If, say, the address rules
                // failed, countryAddressFields is null, buildForm gets false, and the state
                // becomes InitFailed instead of a half-built form.
                buildForm(hasContentLoaded())
            }
        }
    }

    /**
     * Retries only when some source is still missing, so an already built form and the data
     * entered into it are not rebuilt on reconnect.
     */
    override fun reloadOnReconnect() {
        if (!hasContentLoaded()) init()
    }

    /**
     * Fetches the consents-required content and hands the result to the UI as an event. Nothing is
     * stored here; the user's answer comes back through handleReConsent.
     */
    fun loadReConsentData() {
        viewModelScope.launch {
            when (val result = getGdprContentUseCase.invoke(ApplicationUtils.getAppContext().getString(R.string.cms_consents_required_key))) {
                is UseCaseResult.SuccessResult -> _event.emit(GetReConsentsSuccess(result.value))
                is UseCaseResult.ErrorResult -> _event.emit(GetReConsentsFailed(result.apiError))
            }
        }
    }

    /**
     * Acceptance resubmits with externalConsentsProvided set, which only the SIGN_IN path passes
     * on to login. Refusal shows the consents-required message through onTransactionFailed without
     * calling any use case.
     */
    fun handleReConsent(hasAcceptedConsent: Boolean) {
        if (hasAcceptedConsent) submit(externalConsentsProvided = true) else onTransactionFailed(StringResource.fromId(R.string.account_login_consents_required))
    }

    /**
     * Submits the form depending on [signInOperation]
     */
    fun submit(naptchaToken: String? = null, externalConsentsProvided: Boolean? = null) {
        // TransactionLoading is emitted before the use case runs, so the UI can show progress for
        // the whole request.
        viewModelScope.launch {
            _event.emit(TransactionLoading.INSTANCE)
            // The token is passed as the recaptcha token of each use case.
            // externalConsentsProvided reaches only login, where it becomes shouldBypassPush.
            when (signInOperation) {
                SignInOperation.CHECKOUT -> addFastRegisteredUser(naptchaToken)
                SignInOperation.REGISTER -> register(naptchaToken)
                SignInOperation.SIGN_IN -> login(naptchaToken, externalConsentsProvided)
            }
        }
    }

    /**
     * Callback when a field error occurs
     */
    fun onFieldError(error: StringResource, formType: FormType) {
        viewModelScope.launch {
            // Factory methods return a new list. It is stored in listItems before publishing, so
            // later updates build on it.
            listItems = listItemsFactory.onFieldError(listItems, formType, error)
            _state.value = UpdateListItems(listItems)
        }
    }

    /**
     * Callback when a checkbox is checked or unchecked. See [CheckboxValidationState]
     */
    fun onChecked(formType: RegisterAndLoginFormType, isChecked: Boolean) {
        // The helper is updated first so that a later form build keeps the checkbox value.
        registerAndLoginHelper = RegisterAndLoginHelperManager.update(formType, registerAndLoginHelper, isChecked)
        CheckboxValidationState.validateCheckbox(formValidation, formType, isChecked)

        // The email preference checkbox is always validated as accepted
        if (formType == REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE) {
            CheckboxValidationState.validateCheckbox(formValidation, formType, true)
        } else {
            CheckboxValidationState.validateCheckbox(formValidation, formType, isChecked)
        }

        // The list item update reads areAllFieldsValid after the validation above, so submit
        // enablement reflects this change.
        viewModelScope.launch { onCheckboxChecked(formType, isChecked) }
    }

    /**
     * Callback to check if all fields has been validated successfully, including checkboxes
     */
    fun areAllFieldsValid(): Boolean = formValidation.validateAll()

    /**
     * Callback to validate an edit text
     */
    fun validateEditTextField(formType: RegisterAndLoginFormType, text: String, isFocused: Boolean) {
        // The raw text is stored whatever the validation result, so the transaction built at
        // submit uses what the user last typed.
        registerAndLoginHelper = RegisterAndLoginHelperManager.update(formType, registerAndLoginHelper, text)
        validate(formType, text, isFocused)
    }

    /**
     * Callback to update values for edit texts while the text changes
     */
    fun onTextChanged(formType: RegisterAndLoginFormType, event: OnTextChanged): OnValidateEditText? =
        EditTextValidationState.onTextChanged(
            formValidation,
            formType,
            event.text,
            event.lengthBefore,
            event.lengthAfter,
            event.isShowingError,
        )

    /**
     * Callback to update texts
     */
    fun onUpdateText(formType: RegisterAndLoginFormType, text: String) {
        // Unlike validateEditTextField, this rebuilds the whole form, so formValidation is
        // recreated from the updated helper. listItems is replaced but state is not set; the
        // change reaches the UI only as the UpdateText event.
        registerAndLoginHelper = RegisterAndLoginHelperManager.update(formType, registerAndLoginHelper, text)
        viewModelScope.launch {
            buildFormAndListItems()
            _event.emit(UpdateText(formType, text))
        }
    }

    /**
     * Callback to update the form for [signInOperation] type and clear form helper
     */
    fun updateForm(signInOperation: SignInOperation) {
        // The operation is replaced before the rebuild because the field list, validation and
        // items all depend on it. Resetting the helper drops values stored for the previous
        // operation.
        this.signInOperation = signInOperation
        registerAndLoginHelper = registerAndLoginHelper.reset()
        viewModelScope.launch {
            buildFormAndListItems()
            // UpdateListItems is published rather than InitSuccess because the screen is already
            // initialised.
            _state.value = UpdateListItems(listItems)
        }
    }

    /**
     * Callback to update a title spinner. If other option is selected, the edit text is added to the list items for input
     */
    fun validatePersonTitle(event: OnSpinnerClosed) {
        // A selection that is not a PersonTitle is treated as none. The other option stores an
        // empty title so the free-text field starts blank, and a null title marks the spinner
        // invalid below.
        val personTitle = event.selectedItem as? PersonTitle
        val output = if (personTitle is PersonOtherSelectedTitle) {
            ""
        } else {
            personTitle?.title
        }
        registerAndLoginHelper = RegisterAndLoginHelperManager.update(REGISTER_AND_LOGIN_TITLE_SPINNER, registerAndLoginHelper, output)
        SpinnerValidationState.validateSpinner(formValidation, REGISTER_AND_LOGIN_TITLE_SPINNER, personTitle != null)
        viewModelScope.launch { onPersonTitleItemSelected(personTitle) }
    }

    /**
     * Callback to update a list of items. Preferred language and marketing preference options are stored in the helper
     */
    fun <T> onCheckboxOptionSelected(formType: FormType, selectedOption: T) {
        // Only preferred language and marketing preference options are stored in the helper. Other
        // option types leave the helper unchanged but still update the list item below.
        registerAndLoginHelper = when (selectedOption) {
            is PreferredLanguage -> RegisterAndLoginHelperManager.update(
                REGISTER_AND_LOGIN_PREFERRED_LANGUAGE,
                registerAndLoginHelper,
                selectedOption.language.locale,
            )
            is MarketingPreferenceParameter -> RegisterAndLoginHelperManager.update(
                REGISTER_AND_LOGIN_MARKETING_PREFERENCE,
                registerAndLoginHelper,
                selectedOption.parameter,
            )
            else -> registerAndLoginHelper
        }
        viewModelScope.launch { onCheckboxOptionChanged(formType, selectedOption) }
    }

    /**
     * Tracks a successful transaction depending on the operation
     */
    fun trackTransactionSuccess(screenName: String, pageType: String, pageTitle: String) {
        // Checkout success is tracked as a custom event built from the companion constants.
        // Registration and sign-in use the SignUp and Login events with the method "email" and two
        // empty trailing values.
        when (signInOperation) {
            SignInOperation.CHECKOUT -> {
                trackEvent(
                    AnalyticsEvent.CustomGAEvent(
                        GuestCheckoutRegistration,
                        Checkout,
                        CheckEmail,
                        ProceedAsGuest,
                        screenName,
                        pageType,
                        pageTitle,
                    ),
                )
            }
            SignInOperation.REGISTER -> {
                trackEvent(
                    AnalyticsEvent.SignUp(
                        "email",
                        screenName,
                        pageType,
                        pageTitle,
                        "",
                        "",
                    ),
                )
            }
            SignInOperation.SIGN_IN -> {
                trackEvent(
                    AnalyticsEvent.Login(
                        "email",
                        screenName,
                        pageType,
                        pageTitle,
                        "",
                        "",
                    ),
                )
            }
        }
    }

    fun isDebug(): Boolean = ApplicationUtils.isDebug()

    private fun <T> onCheckboxOptionChanged(formType: FormType, option: T) {
        // Passes areAllFieldsValid so the factory can update submission state together with the
        // option.
        listItems = listItemsFactory.onCheckboxOptionChanged(listItems, formType, option, areAllFieldsValid())
        _state.value = UpdateListItems(listItems)
    }

    /**
     * Updates the edit text item with its text and error
     */
    private fun updateEditText(formType: FormType, text: String, resource: StringResource?) {
        // resource is the mapped validation error, or null when validationErrorMapper returns none
        // for the field.
        listItems = listItemsFactory.updateEditText(listItems, formType, text, resource, areAllFieldsValid())
        _state.value = UpdateListItems(listItems)
    }

    fun clearErrorMessage() {
        viewModelScope.launch {
            // Passing a null message reuses the transaction-failed update to remove the error
            // shown.
            listItems = listItemsFactory.onTransactionFailed(listItems, null)
            _state.value = UpdateListItems(listItems)
        }
    }

    private fun onCheckboxChecked(formType: RegisterAndLoginFormType, isChecked: Boolean) {
        listItems = listItemsFactory.onCheckboxChecked(listItems, formType, isChecked, areAllFieldsValid())
        _state.value = UpdateListItems(listItems)
    }

    private fun onPersonTitleItemSelected(personTitle: PersonTitle?) {
        // Choosing other adds the title edit-text field to formValidation and any other choice
        // removes it. As a result, areAllFieldsValid requires a typed title only while that field
        // is shown.
        val isOtherSelected = personTitle is PersonOtherSelectedTitle
        val inputType: RegisterAndLoginTitleInputType = if (isOtherSelected) TitleEditText else TitleSpinner
        formValidation = if (inputType == TitleEditText) {
            FormValidation.addField(formValidation, REGISTER_AND_LOGIN_TITLE_EDIT_TEXT, validationFactory.getPersonTitleEditTextValidationState())
        } else {
            FormValidation.removeField(formValidation, REGISTER_AND_LOGIN_TITLE_EDIT_TEXT)
        }
        // A selected title yields its text, the other option yields an empty string, and no
        // selection yields null. The factory receives this value with the input type and shows
        // either the spinner or the edit text.
        val output = if (personTitle is PersonSelectedTitle) {
            personTitle.title
        } else if (isOtherSelected) {
            ""
        } else {
            null
        }
        listItems = listItemsFactory.onPersonTitleSpinnerSelected(listItems, output, inputType, personTitle != null, areAllFieldsValid())
        _state.value = UpdateListItems(listItems)
    }

    private fun getRegisterAndLoginInformation(): RegisterAndLoginInformation {
        // Uses the stored title and the titles from setPersonTitles. showEditText on the result
        // then decides whether the field list includes the title edit text.
        val personTitleInformation = titlesMapper.get(registerAndLoginHelper.title, personTitles)
        val fieldInformationList = fieldInformationModelMapper.get(signInOperation, personTitleInformation.showEditText, countryAddressFields?.fields, getCountryIso())
        val languageInformation = getLanguagesInfo(countries)
        val consentsInformation = getConsentsInformation(registerConsents)
        return RegisterAndLoginInformation(fieldInformationList, personTitleInformation, languageInformation, consentsInformation)
    }

    private fun setFormValidation(fieldInformationList: List<RegisterAndLoginFieldInformation>) {
        // Recreated on every build from the current helper, so validation state follows the stored
        // values rather than the previous FormValidation.
        formValidation = validationFactory.create(signInOperation, registerAndLoginHelper, fieldInformationList)
    }

    private fun getLanguagesInfo(countries: List<CountryEntity>): LanguageInformation {
        // A country counts as restricted when its ISO code is in the marketing countries setting.
        // For example, when the setting holds the current code, isRestrictedCountry is true; an
        // empty or malformed setting makes it false.
        val isRestrictedCountry = getMarketingCountries().contains(getCountryIso())
        val languagesList = getLanguageList(countries)
        return LanguageInformation(
            preferredLanguagesModelMapper.get(languagesList),
            isRestrictedCountry,
            getCountryIso(),
            getLanguageIso(),
        )
    }

    private fun getLanguageList(countries: List<CountryEntity>): List<Language> {
        // Prefers the current country's languages sorted by display name. If no entry matches the
        // ISO code, it falls back to the unique languages across all loaded countries.
        val country = countries.getCountry(getCountryIso())
        val supportedCountryLanguages = country?.getLanguagesSortedByDisplayName(languageManager::getLanguageDisplayName)
        return supportedCountryLanguages ?: countries.getUniqueLanguages(languageManager::getLanguageDisplayName)
    }

    private fun getConsentsInformation(consents: List<CoreMediaContent>?): ConsentsInformation {
        // Takes the first item of each layout variant and keeps it only if it is a GdprConsent.
        // Null consents, a missing variant or another content type each give null for that slot.
        val toggle = consents?.firstOrNull { it.layoutVariant == LayoutVariantGdpr.CONSENT_TOGGLE } as? GdprConsent
        val registration = consents?.firstOrNull { it.layoutVariant == LayoutVariantGdpr.CONSENT_REGISTRATION } as? GdprConsent
        return ConsentsInformation(toggle, registration)
    }

    fun getTitleByUrl(url: String): Int {
        // Only the last path segment is matched, case-insensitively. For the path
        // /help/terms-and-conditions the segment is terms-and-conditions and yields the terms
        // title; privacy-policy-eu starts with privacy-policy and yields the privacy title. A
        // parse failure or a missing segment becomes an empty string and returns
        // INVALID_RESOURCE_ID.
        val urlPath = runCatching { Uri.parse(url).lastPathSegment }.getOrNull() ?: ""
        return when {
            urlPath.endsWith(TERMS_AND_CONDITIONS_PATH, ignoreCase = true) -> R.string.help_t_and_c
            urlPath.startsWith(PRIVACY_POLICY, ignoreCase = true) -> R.string.help_privacy
            else -> INVALID_RESOURCE_ID
        }
    }

    private suspend fun register(recaptchaToken: String? = null) {
        // The helper is converted at submit time, so the request carries whatever was last stored.
        // The country comes from countryManager rather than from the form.
        val register = registerAndLoginHelper.toRegisterTransaction()
        when (
            val result = registerUseCase.invoke(
                register.firstName,
                register.lastName,
                register.email,
                register.password,
                getCountryIso(),
                register.receiveEmailPreference,
                register.preferredLanguage,
                register.marketingPreference,
                register.title,
                recaptchaToken,
            )
        ) {
            is UseCaseResult.SuccessResult -> {
                hasRegisteredUser = true
                // Email and password are sent with the event so the receiver has the credentials
                // of the new account.
                _event.emit(RegisterSuccess(register.email, register.password))
            }
            is UseCaseResult.ErrorResult -> _event.emit(getError(result.apiError))
        }
    }

    private suspend fun addFastRegisteredUser(recaptchaToken: String? = null) {
        // Only the guest email, preferences and token are taken from state. The third argument is
        // always true here.
        val guest = registerAndLoginHelper.toContinueAsGuestTransaction()
        when (
            val result = registerFastUserUseCase.invoke(
                guest.email,
                guest.receiveEmailPreference,
                true,
                recaptchaToken,
                guest.preferredLanguage,
                guest.marketingPreference,
            )
        ) {
            is UseCaseResult.SuccessResult -> _event.emit(RegisterFastUserSuccess(result.value))
            is UseCaseResult.ErrorResult -> _event.emit(getError(result.apiError))
        }
    }

    private suspend fun login(
        recaptchaToken: String? = null,
        shouldBypassPush: Boolean? = null,
    ) {
        // Errors from every submit path go through getError, which maps them using the current
        // signInOperation.
        val signIn = registerAndLoginHelper.toSignInTransaction()
        when (val result = loginUseCase.invoke(signIn.email, signIn.password, recaptchaToken, shouldBypassPush)) {
            is UseCaseResult.SuccessResult -> _event.emit(LoginSuccess(signIn.email, signIn.password))
            is UseCaseResult.ErrorResult -> _event.emit(getError(result.apiError))
        }
    }

    private fun validate(formType: RegisterAndLoginFormType, text: String, isFocused: Boolean) {
        // isFocused is passed to validation, and the result is mapped to an error message shown
        // with the text. The list update runs in a coroutine launched after this call returns.
        val validation = EditTextValidationState.validateEditText(formValidation, formType, text, isFocused)
        val resource = validationErrorMapper.get(formType, validation)
        viewModelScope.launch { updateEditText(formType, text, resource) }
    }

    /**
     * Errors become null, which hasContentLoaded treats as not loaded.
     */
    private suspend fun getFieldData(): CountryAddressFields? = when (val result = addressValidationUseCase.getAddressValidation(getCountryIso())) {
        is UseCaseResult.SuccessResult -> result.value
        is UseCaseResult.ErrorResult -> null
    }

    /**
     * Errors become an empty list, which hasContentLoaded also treats as not loaded.
     */
    private suspend fun getCountries(): List<CountryEntity> = when (val result = countryRepository.getCountries()) {
        is RepositoryResult.SuccessResult -> result.value
        is RepositoryResult.ErrorResult -> emptyList()
    }

    /**
     * Uses the register consents key, unlike loadReConsentData, which uses the consents-required
     * key.
     */
    private suspend fun getGdprConsents(): List<CoreMediaContent>? = when (val result = getGdprContentUseCase.invoke(ApplicationUtils.getAppContext().getString(R.string.cms_consents_register_key))) {
        is UseCaseResult.SuccessResult -> result.value
        is UseCaseResult.ErrorResult -> null
    }

    private fun getCountryIso(): String = countryManager.getCountryIso()

    /**
     * A missing language ISO becomes an empty string.
     */
    private fun getLanguageIso(): String = languageManager.getLanguageIso() ?: ""

    private fun getError(apiError: ApiError?): RegisterAndLoginEvent =
        errorMapper.handleError(signInOperation, apiError)

    private fun getMarketingCountries(): List<String> {
        // Accepted only when the setting is a list whose elements are all strings. A list of two
        // strings is returned as is, a list holding one number becomes empty, and a value that is
        // not a list also becomes empty.
        val preselected = (preselectMarketingCountriesAppSetting.get() as? List<*>) ?: emptyList<String>()
        return if (preselected.all { it is String }) {
            preselected as List<String>
        } else {
            emptyList()
        }
    }

    /**
     * All three sources must be present. A country list that loads empty counts as missing, so
     * init reports InitFailed even if that request succeeded.
     */
    private fun hasContentLoaded(): Boolean = countries.isNotEmpty() && registerConsents != null && countryAddressFields != null

    /**
     * Only init publishes InitSuccess or InitFailed here. Later rebuilds publish UpdateListItems
     * or nothing.
     */
    private fun buildForm(hasInformation: Boolean) {
        if (hasInformation) {
            buildFormAndListItems()
            _state.value = InitSuccess(listItems)
        } else {
            _state.value = InitFailed
        }
    }

    private fun buildFormAndListItems() {
        val registerAndLoginInformation = getRegisterAndLoginInformation()
        // we need to force to accept email preference for non-eu users
        if (registerAndLoginInformation.languageInformation.isNonEuCountry) {
            registerAndLoginHelper = RegisterAndLoginHelperManager.update(
                REGISTER_AND_LOGIN_RECEIVE_EMAIL_PREFERENCE,
                registerAndLoginHelper,
                true,
            )
        }
        // Order matters: the information is read first and the forced email preference is written
        // into the helper. Only then are formValidation and the list items created from the
        // helper, so both see the forced value, and the list items receive the newly created
        // formValidation.
        setFormValidation(registerAndLoginInformation.fieldInformationList)
        listItems = getListItems(
            registerAndLoginInformation.personTitleInformation,
            registerAndLoginInformation.consentsInformation,
            registerAndLoginInformation.languageInformation,
        )
    }

    private fun getListItems(
        personTitleInformation: PersonTitleInformation,
        consentsInformation: ConsentsInformation,
        languageInformation: LanguageInformation,
    ): List<RegisterAndLoginListItem> = listItemsFactory.create(signInOperation, isAtCheckout, formValidation, registerAndLoginHelper, personTitleInformation, consentsInformation, languageInformation)

    fun onMaxAttemptsReached(blockedErrorMessage: StringResource) {
        viewModelScope.launch {
            // Replaces the items with the factory's blocked version carrying the given message.
            listItems = listItemsFactory.onMaxAttemptsReached(listItems, blockedErrorMessage)
            _state.value = UpdateListItems(listItems)
        }
    }

    fun onNaptchaFailed() {
        viewModelScope.launch {
            // Shows the failed-check message through the same update used for failed transactions.
            listItems = listItemsFactory.onTransactionFailed(listItems, StringResource.fromId(R.string.naptcha_button_failed))
            _state.value = UpdateListItems(listItems)
        }
    }

    /**
     * Callback when a transaction fails, showing the optional error
     */
    fun onTransactionFailed(resource: StringResource? = null) {
        viewModelScope.launch {
            // A null resource shows no message, which clearErrorMessage relies on.
            listItems = listItemsFactory.onTransactionFailed(listItems, resource)
            _state.value = UpdateListItems(listItems)
        }
    }

    /**
     * Callback when a transaction starts loading. It updates all the list items
     */
    fun onTransactionLoading() {
        viewModelScope.launch {
            // Every list item is passed to the factory, so the whole list switches to its loading
            // form.
            listItems = listItemsFactory.onTransactionLoading(listItems)
            _state.value = UpdateListItems(listItems)
        }
    }

    fun setPersonTitles(titles: List<String>) {
        // Stored without rebuilding, so the titles take effect on the next form build.
        this.personTitles = titles
    }

    fun trackEvent(event: AnalyticsEvent) {
        // Every tracking call in this class goes through here, including the events built by
        // trackTransactionSuccess.
        appTracker.trackEvent(event)
    }

    /**
     * Holds the path fragments for getTitleByUrl and the sentinel it returns when neither matches,
     * plus the labels of the checkout analytics event.
     */
    companion object {
        private const val PRIVACY_POLICY = "privacy-policy"
        private const val TERMS_AND_CONDITIONS_PATH = "terms-and-conditions"
        private const val INVALID_RESOURCE_ID = -1
        private const val ProceedAsGuest = "proceed as guest"
        private const val CheckEmail = "checkemail"
        private const val Checkout = "checkout"
        private const val GuestCheckoutRegistration = "guest_checkout"
    }
}
