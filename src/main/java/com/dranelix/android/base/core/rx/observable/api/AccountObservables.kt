/*
 * Builds RxJava observables for the account address calls (list, add, update, remove) and for
 * password recovery. Each public method builds a request from one of the injected factories and
 * hands RequestManager.executeCall to RxUtils.getObservable. Except for the address list, a map
 * step then turns the response into a result: a null response becomes a generic error from a
 * string resource, a successful one yields its body (or true for removal), and a failed one has
 * its errors() passed to a matching handle* method that returns an ApiNewException to throw. The
 * public methods are @Synchronized on the instance, so two threads cannot build requests through
 * it at the same time.
 */
package com.dranelix.android.base.core.rx.observable.api

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.core.RxUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.obrario.sdk.account.address.error.AddAddressErrors
import com.obrario.sdk.account.address.error.RemoveAddressErrors
import com.obrario.sdk.account.address.error.UpdateAddressErrors
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.address.model.AddressLocale
import com.obrario.sdk.account.address.model.Pronunciation
import com.obrario.sdk.account.address.request.addaddress.AddressType
import com.obrario.sdk.user.error.RecoverPasswordErrors
import com.obrario.wcs.account.address.addaddress.AddAddressFactory
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory
import com.obrario.wcs.account.address.removeaddress.RemoveAddressFactory
import com.obrario.wcs.account.address.updateaddress.UpdateAddressFactory
import com.obrario.wcs.user.recoverpassword.RecoverPasswordFactory

import rx.Observable

/**
 * Gets one request factory per operation through constructor injection; each factory is used by
 * exactly one public method.
 */
class AccountObservables @Inject constructor(
        private val getAddressesFactory: GetAddressesFactory,
        private val addAddressFactory: AddAddressFactory,
        private val removeAddressFactory: RemoveAddressFactory,
        private val updateAddressFactory: UpdateAddressFactory,
        private val recoverPasswordFactory: RecoverPasswordFactory
) {
    @Inject
    lateinit var environmentAppSetting: EnvironmentAppSetting

    @Synchronized
    fun getAddressesObservable(): Observable<List<Address>> {
        // Unlike the other methods, there is no map step: a null response becomes null through the
        // safe call, and a failed response is never passed to an error handler.
        return RxUtils.getObservable<List<Address>> {
            RequestManager.executeCall(getAddressesFactory.createRequest())?.body()
        }
    }

    /**
     * Only the name, country and first address line are required; the address type is always
     * SHIPPING_AND_BILLING. A null addressLine2 is sent as an empty string rather than left out.
     */
    @Synchronized
    fun getAddAddressObservable(title: String?, firstName: String, lastName: String, email: String?, country: String,
                                addressLine1: String, addressLine2: String?,
                                locality: String?, region: String?, postCode: String?,
                                phone1: String?, phone2: String?, isPrimaryShippingAddress: Boolean,
                                isPrimaryBillingAddress: Boolean, isTransient: Boolean,
                                firstNamePronunciation: String?, lastNamePronunciation: String?,
                                district: String?, pccc: String?): Observable<String> {

        // Each builder call's return value is assigned back to this var, so every optional field
        // below depends on that reassignment.
        var addAddressRequest = addAddressFactory.createRequest(
                firstName.trim(), lastName.trim(), country.trim(), AddressType.SHIPPING_AND_BILLING,
                addressLine1.trim(), addressLine2?.trim() ?: "")

        // Region and postCode are skipped when blank, so "  " is never sent. By contrast, title,
        // locality, the phones, pccc and district are sent whenever they are non-null, even if
        // empty: locality "" becomes city("").
        region?.takeUnless { it.isNullOrBlank() }?.run {
            addAddressRequest = addAddressRequest.state(this.trim())
        }

        postCode?.takeUnless { it.isNullOrBlank() }?.run {
            addAddressRequest = addAddressRequest.zipCode(this.trim())
        }

        title?.let { addAddressRequest = addAddressRequest.personTitle(it.trim()) }
        locality?.let { addAddressRequest = addAddressRequest.city(it.trim()) }
        // isNotNullOrEmpty does not smart-cast email, so orEmpty() supplies the non-null String
        // that trim() and the builder need.
        if (email.isNotNullOrEmpty()) addAddressRequest = addAddressRequest.email(email.orEmpty().trim())
        phone1?.let { addAddressRequest = addAddressRequest.phone1(it.trim()) }
        phone2?.let { addAddressRequest = addAddressRequest.phone2(it.trim()) }
        pccc?.let { addAddressRequest = addAddressRequest.pccc(it.trim()) }
        district?.let { addAddressRequest = addAddressRequest.district(it.trim()) }
        // Pronunciation is attached only when both parts are present. The locale is looked up from
        // the untrimmed country and, unlike the update path, is not compared with UNKNOWN.
        if (firstNamePronunciation != null && lastNamePronunciation != null) {
            val addressLocale = CountryUtils.getAddressLocale(country).value
            val pronunciation = listOf(Pronunciation(
                    firstName = firstNamePronunciation.trim(),
                    lastName = lastNamePronunciation.trim(),
                    addressLocale = addressLocale))
            addAddressRequest = addAddressRequest.pronunciation(pronunciation)
        }
        // The flags are exclusive: a transient address sends isTransient(true) and no primary
        // flags. Otherwise both primary flags are sent as given, and isTransient is never set to
        // false explicitly.
        if (isTransient) {
            addAddressRequest = addAddressRequest.isTransient(isTransient)
        } else {
            addAddressRequest = addAddressRequest.primaryShipping(isPrimaryShippingAddress)
            addAddressRequest = addAddressRequest.primaryBilling(isPrimaryBillingAddress)
        }

        // Exceptions thrown inside map reach subscribers through onError. The !! on errors()
        // throws NullPointerException if a failed response carries no error object.
        return RxUtils.getObservable { RequestManager.executeCall(addAddressRequest) }
                .map { response ->
                    when {
                        response == null -> throw getDefaultError(R.string.address_error_unknown)
                        response.isSuccessful -> response.body()
                        else -> throw handleAddAddressErrors(response.errors()!!)
                    }
                }
    }

    /**
     * Unlike the add path, addressLine2, city and both phones are trimmed directly and are always
     * sent. personTitle is passed without trimming, and both primary flags are always set because
     * there is no transient option.
     */
    @Synchronized
    fun getUpdateAddressByIdObservable(accountAddressFields: AccountAddressFields): Observable<String> {
        var addAddressRequest = updateAddressFactory.createRequest(accountAddressFields.addressId,
                accountAddressFields.firstName.trim(), accountAddressFields.lastName.trim(),
                accountAddressFields.country.trim(), AddressType.SHIPPING_AND_BILLING,
                accountAddressFields.addressLine1.trim(), accountAddressFields.addressLine2.trim())
                .primaryShipping(accountAddressFields.primaryShipping)
                .primaryBilling(accountAddressFields.primaryBilling)
                .personTitle(accountAddressFields.personTitle).city(accountAddressFields.city.trim())
                .phone1(accountAddressFields.phone1.trim()).phone2(accountAddressFields.phone2.trim())

        // The same blank check as in the add path applies, so a whitespace-only state is omitted.
        accountAddressFields.state.takeUnless { it.isNullOrBlank() }
                ?.run { addAddressRequest = addAddressRequest.state(this.trim()) }

        // Blank zip codes are skipped. Like state, the zip code is trimmed before sending.
        accountAddressFields.zipCode.takeUnless { it.isNullOrBlank() }?.run {
            addAddressRequest = addAddressRequest.zipCode(this.trim())
        }

        // pccc and district are sent whenever they are non-null, even when blank; only state and
        // zip code are filtered for blankness.
        accountAddressFields.pccc?.run { addAddressRequest = addAddressRequest.pccc(this.trim()) }
        accountAddressFields.district?.run { addAddressRequest = addAddressRequest.district(this.trim()) }
        accountAddressFields.email.takeIf { it.isNotNullOrEmpty() }?.run {
            addAddressRequest = addAddressRequest.email(this.trim())
        }

        // The locale is computed from the untrimmed country, as in the add path.
        val addressLocale = CountryUtils.getAddressLocale(accountAddressFields.country).value
        // True when the country maps to a known address locale. Pronunciation is
        // sent only in that case.
        val isAddressLocaleKnown = addressLocale != AddressLocale.UNKNOWN.value

        val firstNamePron = accountAddressFields.pronunciationFirstName
        val lastNamePron = accountAddressFields.pronunciationLastName

        // Example: both pronunciation names are set but the country resolves to UNKNOWN, so no
        // pronunciation is sent and the rest of the update goes through unchanged.
        if (firstNamePron != null && lastNamePron != null && isAddressLocaleKnown) {
            val pronunciation = listOf(Pronunciation(
                    firstName = firstNamePron.trim(), lastName = lastNamePron.trim(), addressLocale = addressLocale))
            addAddressRequest = addAddressRequest.pronunciation(pronunciation)
        }

        // Mapping matches the add path, except that failures go through handleUpdateAddressErrors.
        return RxUtils.getObservable { RequestManager.executeCall(addAddressRequest) }
                .map { response ->
                    when {
                        response == null -> throw getDefaultError(R.string.address_error_unknown)
                        response.isSuccessful -> response.body()
                        else -> throw handleUpdateAddressErrors(response.errors()!!)
                    }
                }
    }


    /**
     * On success the body is ignored and the observable emits true; failures throw through
     * handleRemoveAddressErrors.
     */
    @Synchronized
    fun getRemoveAddressObservable(addressId: String): Observable<Boolean> {
        return RxUtils.getObservable { RequestManager.executeCall(removeAddressFactory.createRequest(addressId)) }
                .map { response ->
                    when {
                        response == null -> throw getDefaultError(R.string.address_error_unknown)
                        response.isSuccessful -> true
                        else -> throw handleRemoveAddressErrors(response.errors()!!)
                    }
                }
    }

    @Synchronized
    @JvmOverloads
    fun getRecoverPasswordObservable(email: String, naptchaToken: String? = null): Observable<String> {
        var recoverPasswordRequest = recoverPasswordFactory.createRequest(email)
        if (naptchaToken != null && naptchaToken.isNotEmpty()) {
            recoverPasswordRequest = recoverPasswordRequest.naptchaToken(naptchaToken)
        }

        return RxUtils.getObservable { RequestManager.executeCall(recoverPasswordRequest) }
                .map { response ->
                    when {
                        // Password recovery uses its own generic message, not the address one.
                        response == null -> throw getDefaultError(R.string.recover_password_error_unknown)
                        response.isSuccessful -> response.body()
                        else -> throw handleRecoverPasswordErrors(response.errors()!!)
                    }
                }
    }

    /**
     * Resolves the message through ApplicationResourceUtils.resources, so those resources must be
     * available when an error is mapped. The code is always ApiError.UNSPECIFIED.
     */
    private fun getDefaultError(errorResId: Int): ApiNewException {
        val message = ApplicationResourceUtils.resources.getString(errorResId)
        return ApiNewException(message, ApiError.UNSPECIFIED)
    }

    /**
     * error.handle takes one callback per error case, matched by position, so all 18 lambdas must
     * stay in the order its signature expects. Only five pass on server detail: the error object
     * (its developerMessage and errorCode), the two messageKey cases, errorCodes, and the first
     * entry of the errors list. All of the others map to address_error_unknown.
     */
    internal fun handleAddAddressErrors(error: AddAddressErrors): ApiNewException {
        // The lambdas capture and assign this var. If handle invokes none of them, the fallback at
        // the return supplies the generic error; if it invoked several, the last assignment would
        // win.
        var apiError: ApiNewException? = null
        error.handle(
                { apiError = getDefaultError(R.string.address_error_unknown) },
                { throwable -> apiError = getDefaultError(R.string.address_error_unknown) },
                { errorCode -> apiError = getDefaultError(R.string.address_error_unknown) },
                { error -> apiError = ApiNewException(error.developerMessage, error.errorCode) },
                { messageKey -> apiError = ApiNewException(messageKey, ApiError.ADD_ADDRESS) },
                { messageKey -> apiError = ApiNewException(messageKey, ApiError.ADD_ADDRESS) },
                { errorCodes -> apiError = ApiNewException(errorCodes, ApiError.ADD_ADDRESS) },
                { errorCode -> apiError = getDefaultError(R.string.address_error_unknown) },
                { paramName -> apiError = getDefaultError(R.string.address_error_unknown) },
                { errors -> apiError = ApiNewException(errors.errors.first().message, ApiError.ADD_ADDRESS) },
                { apiError = getDefaultError(R.string.address_error_unknown) },
                { apiError = getDefaultError(R.string.address_error_unknown) },
                { paramName -> apiError = getDefaultError(R.string.address_error_unknown) },
                { errorCode -> apiError = getDefaultError(R.string.address_error_unknown) },
                { paramName -> apiError = getDefaultError(R.string.address_error_unknown) },
                { apiError = getDefaultError(R.string.address_error_unknown) },
                { apiError = getDefaultError(R.string.address_error_unknown) },
                { apiError = getDefaultError(R.string.address_error_unknown) })

        return apiError ?: getDefaultError(R.string.address_error_unknown)
    }

    /**
     * All three callbacks yield the same generic message, so the user never sees the specific
     * reason a removal failed.
     */
    internal fun handleRemoveAddressErrors(error: RemoveAddressErrors): ApiNewException {
        var apiError: ApiNewException? = null
        error.handle(
                { apiError = getDefaultError(R.string.address_error_unknown) },
                { throwable -> apiError = getDefaultError(R.string.address_error_unknown) },
                { apiError = getDefaultError(R.string.address_error_unknown) }
        )
        return apiError ?: getDefaultError(R.string.address_error_unknown)
    }

    /**
     * There are 14 positional callbacks, and they must match the handle signature of
     * UpdateAddressErrors. Server detail passes through under ApiError.UPDATE_ADDRESS in the same
     * five cases as the add handler.
     */
    internal fun handleUpdateAddressErrors(error: UpdateAddressErrors): ApiNewException {
        var apiError: ApiNewException? = null
        error.handle(
                { apiError = getDefaultError(R.string.address_error_unknown) },
                { throwable -> apiError = getDefaultError(R.string.address_error_unknown) },
                { errorCode -> apiError = getDefaultError(R.string.address_error_unknown) },
                { error -> apiError = ApiNewException(error.developerMessage, error.errorCode) },
                { messageKey -> apiError = ApiNewException(messageKey, ApiError.UPDATE_ADDRESS) },
                { messageKey -> apiError = ApiNewException(messageKey, ApiError.UPDATE_ADDRESS) },
                { errorCodes -> apiError = ApiNewException(errorCodes, ApiError.UPDATE_ADDRESS) },
                { errorCode -> apiError = getDefaultError(R.string.address_error_unknown) },
                { errors -> apiError = ApiNewException(errors.errors.first().message, ApiError.UPDATE_ADDRESS) },
                { apiError = getDefaultError(R.string.address_error_unknown) },
                { apiError = getDefaultError(R.string.address_error_unknown) },
                { errorCount -> apiError = getDefaultError(R.string.address_error_unknown) },
                { paramName -> apiError = getDefaultError(R.string.address_error_unknown) },
                { apiError = getDefaultError(R.string.address_error_unknown) })
        return apiError ?: getDefaultError(R.string.address_error_unknown)
    }

    /**
     * All four callbacks, including the one that receives a throwable, map to
     * recover_password_error_unknown.
     */
    internal fun handleRecoverPasswordErrors(error: RecoverPasswordErrors): ApiNewException {
        var apiError: ApiNewException? = null
        error.handle(
                { throwable -> apiError = getDefaultError(R.string.recover_password_error_unknown) },
                { apiError = getDefaultError(R.string.recover_password_error_unknown) },
                { apiError = getDefaultError(R.string.recover_password_error_unknown) },
                { apiError = getDefaultError(R.string.recover_password_error_unknown) })

        return apiError ?: getDefaultError(R.string.recover_password_error_unknown)
    }
}
