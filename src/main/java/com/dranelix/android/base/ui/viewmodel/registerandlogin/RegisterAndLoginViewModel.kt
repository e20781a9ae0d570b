/*
 * Backs the register and login screens by owning one LiveData holder per flow (registration,
 * login, guest checkout, fast registration, GDPR consents or schema, naptcha and address fields)
 * and forwarding each screen action to the matching holder. The name and title field rules are
 * taken from the address field data for the country held in countryNewAppSetting, and they feed
 * the name validators. The init block injects the repository and the setting during construction.
 * Each login stores its credentials so that an accepted re-consent can replay that sign-in. On
 * reconnect, useNewGdpr decides which GDPR source is reloaded.
 */
package com.dranelix.android.base.ui.viewmodel.registerandlogin

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.livedata.FastRegisteredUserLiveData
import com.dranelix.android.base.ui.livedata.GdprSchemaLiveData
import com.dranelix.android.base.ui.livedata.GuestCheckoutLiveData
import com.dranelix.android.base.ui.livedata.LoginLiveData
import com.dranelix.android.base.ui.livedata.NaptchaLiveData
import com.dranelix.android.base.ui.livedata.RegisterLiveData
import com.dranelix.android.base.ui.livedata.addressfields.AddressFieldsLiveData
import com.dranelix.android.base.ui.livedata.gdpr.GdprPageLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.view.factory.ValidatorFactory
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.Validator
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.ViewType
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.configuration.addressvalidation.pojo.AddressFieldType
import com.obrario.gdpr.pojo.Schema
import com.obrario.wcs.user.model.User
import javax.inject.Inject

class RegisterAndLoginViewModel(val useNewGdpr: () -> Boolean, type: ViewType) : BaseViewModel() {

    private val _registerLiveData: RegisterLiveData = RegisterLiveData()
    private val _loginLiveData: LoginLiveData = LoginLiveData()
    private val _guestCheckoutLiveData: GuestCheckoutLiveData = GuestCheckoutLiveData()
    private val _fastRegisterUserLiveData: FastRegisteredUserLiveData = FastRegisteredUserLiveData()
    /**
     * Built with the view type passed to the constructor, but loadGdprConsents and
     * loadReConsentData each pass their own type on every load.
     */
    val gdprConsentsLiveData = GdprPageLiveData(type)
    val gdprSchemaLiveData = GdprSchemaLiveData()
    val naptchaLiveData = NaptchaLiveData()
    private val addressFieldsLiveData = AddressFieldsLiveData()
    /**
     * Picks the address field entry whose countryIso equals the current country setting, then
     * takes its FIRST_NAME field. The result is null when there is no data, no entry for that
     * country or no such field. The setting is read each time the mapping runs, so a change of
     * country only shows after the next emission.
     */
    val firstNameFieldLiveData = addressFieldsLiveData.map {
        it?.data?.
            firstOrNull { field ->
                field.countryIso == countryNewAppSetting.get()
            }?.
            fields?.
            firstOrNull { field ->
                field.type == AddressFieldType.FIRST_NAME
            }
    }
    val lastNameFieldLiveData = addressFieldsLiveData.map {
        it?.data?.
                firstOrNull { field ->
                    field.countryIso == countryNewAppSetting.get()
                }?.
                fields?.
                firstOrNull { field ->
                    field.type == AddressFieldType.LAST_NAME
                }
    }
    /**
     * Gives the names of the PERSON_TITLE field's values for the current country, or null at any
     * missing step.
     */
    val titlesLiveData = addressFieldsLiveData.map {
        it?.data?.
                firstOrNull { field ->
                    field.countryIso == countryNewAppSetting.get()
                }?.
                fields?.
                firstOrNull { field ->
                    field.type == AddressFieldType.PERSON_TITLE
                }?.values?.
                map { field ->
                    field.name
                }
    }
    @Inject lateinit var countriesRepository: CountriesRepository

    @Inject lateinit var countryNewAppSetting: CountryNewAppSetting

    init {
        // Fills both lateinit fields. Reading countriesLiveData or running the mappings before
        // this line would throw UninitializedPropertyAccessException.
        NapApplication.getComponent().inject(this)
    }

    /**
     * Hands out the holder under the read-only LiveData type, so callers can observe it but cannot
     * post to it.
     */
    val registerLiveData: LiveData<Resource<User?>> get() {
        return _registerLiveData
    }

    val countriesLiveData: LiveData<List<CountryEntity>> get() {
        return countriesRepository.pojoLiveData
    }

    val loginLiveData: LiveData<Resource<User?>> get() {
        return _loginLiveData
    }

    val fastRegisterUserLiveData: LiveData<Resource<String>> get() {
        return _fastRegisterUserLiveData
    }

    val guestCheckoutLiveData: LiveData<Resource<String>> get() {
        return _guestCheckoutLiveData
    }

    fun loadGdprConsents() = gdprConsentsLiveData.loadData(ViewType.REGISTER)

    fun loadGdprSchema() = gdprSchemaLiveData.loadData()

    fun loadReConsentData() = gdprConsentsLiveData.loadData(ViewType.RE_CONSENT)

    val consentsPageType get() = gdprConsentsLiveData.pageViewType

    fun loadFieldData() = addressFieldsLiveData.loadData()

    fun getNaptchaChallenge(language: String) = naptchaLiveData.getChallenge(language)

    fun verifyNaptchaChallenge(token: String, challengeType: Int) = naptchaLiveData.verifyChallenge(token, challengeType)

    /**
     * Reads the mapped field's current value without observing it. If firstNameFieldLiveData has
     * nothing yet, for example because it has no observer or no field data, this falls back to a
     * validator built with null regex and lengths.
     */
    fun getFirstNameValidator(): Validator? {
        val addressField = firstNameFieldLiveData.value
        return addressField?.let {
            ValidatorFactory.AddressRegex.getValidator(ValidatorFactory.Address.AddressValidationType.FIRST_NAME, addressField.regex, addressField.minLength, addressField.maxLength, addressField.mandatory)
        } ?: ValidatorFactory.AddressRegex.getValidator(ValidatorFactory.Address.AddressValidationType.FIRST_NAME, null, null, null)
    }

    fun getLastNameValidator(): Validator? {
        val addressField = lastNameFieldLiveData.value
        return addressField?.let {
            ValidatorFactory.AddressRegex.getValidator(ValidatorFactory.Address.AddressValidationType.LAST_NAME, addressField.regex, addressField.minLength, addressField.maxLength, addressField.mandatory)
        } ?: ValidatorFactory.AddressRegex.getValidator(ValidatorFactory.Address.AddressValidationType.LAST_NAME, null, null, null)
    }

    /**
     * Only the language's locale is forwarded, and a null language gives a null locale.
     */
    fun register(firstName: String,
                 lastName: String,
                 email: String,
                 password: String,
                 country: String,
                 activeOptins: Boolean,
                 language: Language? = null,
                 title: String? = null,
                 naptchaToken: String? = null)
        = _registerLiveData.register(firstName, lastName, email, password, country, activeOptins, language?.locale, title, naptchaToken)

    /**
     * The credentials are recorded after the login call starts, and each call overwrites the
     * previous pair.
     */
    fun login(email: String, password: String, captchaToken: String? = null, rememberMe: Boolean? = null)
        = _loginLiveData.login(email, password, captchaToken, rememberMe).also { lastLogin = email to password }

    /** The credentials of the last sign-in, which a re-consent runs again. */
    private var lastLogin: Pair<String, String>? = null

    /** The answer to the re-consent dialog: accepted, the last sign-in runs again with the consents given. */
    fun submitReConsent(isConsented: Boolean) {
        // With no earlier login this returns at once. A declined consent also does nothing.
        val (email, password) = lastLogin ?: return
        if (isConsented) _loginLiveData.login(email, password, externalConsentsProvided = true)
    }

    fun addFastRegisteredUser(email: String, optin: Boolean, allOptIns: Boolean? = null, channel: String? = null)
        = _fastRegisterUserLiveData.fastRegisteredUser(email, optin, allOptIns, channel)

    fun addGuestEmail(email: String)
        = _guestCheckoutLiveData.addGuestEmailAddress(email)

    // Maps the last path segment of a help URL to its title resource
    fun getTitleByUrl(url: String): Int {
        // runCatching turns a parse failure into null, and orEmpty maps it to an empty string that
        // matches neither path. For example, a URL ending in /help/PrivacyPolicy gives the segment
        // PrivacyPolicy, which equals privacypolicy when case is ignored, so the result is
        // help_privacy.
        val path = url.runCatching { Uri.parse(url).lastPathSegment }.getOrNull().orEmpty()
        return when {
            path.equals(TERMS_AND_CONDITIONS_PATH, true) -> R.string.help_t_and_c
            path.equals(PRIVACY_POLICY, true) -> R.string.help_privacy
            else -> INVALID_RESOURCE_ID
        }
    }

    fun registerConsentsReceived(): Boolean {
        // These are unchecked casts: a value of another type becomes null. The result is true when
        // either the new consent list or the old schema has data.
        val newGdprResource = gdprConsentsLiveData.value as? Resource<List<*>>
        val oldGdprResource = gdprSchemaLiveData.value as? Resource<Schema?>
        return newGdprResource?.data != null || oldGdprResource?.data != null
    }

    /**
     * useNewGdpr is evaluated on every reconnect, and only the selected GDPR source is reloaded.
     */
    override fun reloadOnReconnect() {
        if (useNewGdpr()) {
            loadGdprConsents()
        } else {
            loadGdprSchema()
        }
    }

    companion object {
        /**
         * Returned by getTitleByUrl when the path matches no known help page.
         */
        private const val INVALID_RESOURCE_ID = -1
        private const val PRIVACY_POLICY = "privacypolicy"
        private const val TERMS_AND_CONDITIONS_PATH = "termsandconditions"
    }
}
