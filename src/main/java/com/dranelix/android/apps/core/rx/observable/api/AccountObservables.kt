/*
 * Wraps the account, address, password, payment-method, wallet and checkout API calls as RxJava
 * Observables. Each public method builds a request through one of the injected factories. It
 * passes a Func0 that runs RequestManager.executeCall to RxUtils.getObservable. Most methods then
 * map the ApiResponse: a failed response goes to a private handle...Errors method, which builds an
 * ApiNewException, and that exception is thrown; otherwise the body or the success flag is
 * emitted. Those handlers give the SDK errors object one lambda per error kind and fall back to a
 * default localized message when none of the lambdas runs. The private nested Func0, Func1 and
 * Function1 classes perform the same request-and-map steps in class form, passing values between
 * callbacks through Kotlin Ref holders.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.utils.BagUtils
import com.obrario.sdk.account.address.error.AddAddressErrors
import com.obrario.sdk.account.address.request.addaddress.AddAddressRequest
import com.obrario.sdk.addcard.AddCardRequest
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.checkout.GetCheckoutRequest
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.error.GetCheckoutErrors
import com.obrario.sdk.user.error.RecoverPasswordErrors
import com.obrario.sdk.user.request.recoverpassword.RecoverPasswordRequest
import com.obrario.sdk.wallet.errors.model.AddCardErrors
import com.obrario.sdk.wallet.request.addcard.AddCardRequest as WalletAddCardRequest
import kotlin.jvm.internal.Ref
import rx.functions.Func0
import rx.functions.Func1
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.dranelix.core.RxUtils
import com.obrario.sdk.account.address.error.RemoveAddressErrors
import com.obrario.sdk.account.address.error.UpdateAddressErrors
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.address.request.addaddress.AddressType
import com.obrario.sdk.account.address.request.updateaddress.UpdateAddressRequest
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.wallet.errors.model.BadFormatNumberError
import com.obrario.sdk.wallet.errors.model.EmptyFieldError
import com.obrario.sdk.wallet.errors.model.InvalidCodeError
import com.obrario.sdk.wallet.errors.model.InvalidMonthError
import com.obrario.sdk.wallet.errors.model.InvalidYearError
import com.obrario.sdk.wallet.errors.model.MissingCodeError
import com.obrario.sdk.wallet.errors.model.MissingCountryError
import com.obrario.sdk.wallet.errors.model.MissingFirstNameError
import com.obrario.sdk.wallet.errors.model.MissingLastNameError
import com.obrario.sdk.wallet.errors.model.MissingNumberError
import com.obrario.sdk.wallet.errors.model.UpdateCardErrors
import com.obrario.sdk.wallet.model.Lifecycle
import com.obrario.wcs.wallet.model.Wallet
import com.obrario.wcs.account.address.addaddress.AddAddressFactory
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory
import com.obrario.wcs.account.address.removeaddress.RemoveAddressFactory
import com.obrario.wcs.account.address.updateaddress.UpdateAddressFactory
import com.obrario.wcs.bag.checkout.GetCheckoutFactory
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory
import com.obrario.wcs.paymentmethods.updatepaymentmethod.UpdatePaymentMethodFactory
import com.obrario.wcs.user.recoverpassword.RecoverPasswordFactory
import com.obrario.wcs.wallet.addcard.AddCardToCheckoutFactory
import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory
import com.obrario.wcs.wallet.getwallet.GetWalletFactory
import com.obrario.wcs.wallet.removecard.RemoveCardFactory
import com.obrario.wcs.wallet.updatecard.UpdateCardFactory
import javax.inject.Inject
import rx.Observable

/**
 * Receives one request factory per remote operation through injection. These factories are the
 * only instance state. Everything else the methods use comes from the static RequestManager,
 * RxUtils, BagUtils and NapApplication.
 */
class AccountObservables @Inject constructor(private val getAddressesFactory: GetAddressesFactory,
                                             private val addAddressFactory: AddAddressFactory,
                                             private val removeAddressFactory: RemoveAddressFactory,
                                             private val updateAddressFactory: UpdateAddressFactory,
                                             private val recoverPasswordFactory: RecoverPasswordFactory,
                                             private val updatePaymentMethodFactory: UpdatePaymentMethodFactory,
                                             private val addPaymentMethodFactory: AddPaymentMethodFactory,
                                             private val getWalletFactory: GetWalletFactory,
                                             private val getAddCardToWalletFactory: AddCardToWalletFactory,
                                             private val getAddCardToCheckoutFactory: AddCardToCheckoutFactory,
                                             private val getUpdateCardFactory: UpdateCardFactory,
                                             private val getRemoveCardFactory: RemoveCardFactory,
                                             private val getCheckoutFactory: GetCheckoutFactory) {

    /**
     * Func0 that runs the add-address call. It reads the request from a Ref holder when call()
     * runs and casts it to AddAddressRequest, so the holder's content at that moment is what gets
     * sent. A holder carrying another type fails with ClassCastException.
     */
    private class AddAddressRequestCall(private val addAddressesRequest: Ref.ObjectRef<*>) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            return RequestManager.executeCall(addAddressesRequest.element as AddAddressRequest)
        }
    }

    /**
     * Success callback that overwrites the shared Ref with the returned address id, replacing the
     * seed value that AddAddressResponseMapper puts there.
     */
    private class AddressIdCapture(private val result: Ref.ObjectRef<String>) : Function1<String, Unit> {
        override fun invoke(it: String) {
            result.element = it
        }
    }

    /**
     * Failure callback that converts the errors through the outer instance's
     * handleAddAddressErrors and throws the result. On this path the mapper's call() ends with
     * that exception instead of returning.
     */
    private class AddAddressErrorHandler(private val owner: AddAddressResponseMapper) : Function1<AddAddressErrors, Unit> {
        override fun invoke(it: AddAddressErrors) {
            throw owner.observables.handleAddAddressErrors(it)
        }
    }

    /**
     * Maps an add-address ApiResponse to the new address id. It seeds a Ref, then passes
     * isSuccessfulOrElse a capture that overwrites the Ref and a handler that throws, and finally
     * returns the Ref's content. If the response invokes neither callback, the seed is what comes
     * back.
     */
    private class AddAddressResponseMapper(val observables: AccountObservables) : Func1<ApiResponse<String, AddAddressErrors>, String> {
        override fun call(rawResponse: ApiResponse<String, AddAddressErrors>): String {
            val result = Ref.ObjectRef<String>()
            result.element = ""
            rawResponse.isSuccessfulOrElse(AddressIdCapture(result), AddAddressErrorHandler(this))
            return result.element
        }
    }

    /**
     * Func0 that executes a card-to-checkout request fixed at construction, unlike the Ref-based
     * calls that read their request at call time.
     */
    private class AddCardToCheckoutCall(private val addCardRequest: AddCardRequest) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            return RequestManager.executeCall(addCardRequest)
        }
    }

    /**
     * Success callback that writes the returned token string into the shared Ref.
     */
    private class TokenCapture(private val token: Ref.ObjectRef<String>) : Function1<String, Unit> {
        override fun invoke(it: String) {
            token.element = it
        }
    }

    /**
     * Failure callback for card-to-checkout responses. It reuses handleAddCardToWalletErrors, so
     * checkout and wallet card additions produce the same field-keyed exceptions.
     */
    private class AddCardToCheckoutErrorHandler(private val owner: AddCardToCheckoutMapper) : Function1<AddCardErrors, Unit> {
        override fun invoke(it: AddCardErrors) {
            throw owner.observables.handleAddCardToWalletErrors(it)
        }
    }

    /**
     * Maps a card-to-checkout response to the token string. It uses the same seed, capture and
     * throw steps as AddAddressResponseMapper.
     */
    private class AddCardToCheckoutMapper(val observables: AccountObservables) : Func1<ApiResponse<String, AddCardErrors>, String> {
        override fun call(rawResponse: ApiResponse<String, AddCardErrors>): String {
            val result = Ref.ObjectRef<String>()
            result.element = ""
            rawResponse.isSuccessfulOrElse(TokenCapture(result), AddCardToCheckoutErrorHandler(this))
            return result.element
        }
    }

    /**
     * Func0 that executes a fixed wallet add-card request. The import alias WalletAddCardRequest
     * keeps this type apart from the checkout AddCardRequest used above.
     */
    private class AddCardToWalletCall(private val addCardRequest: WalletAddCardRequest) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            return RequestManager.executeCall(addCardRequest)
        }
    }

    /**
     * Success callback for responses whose body type is Void. It ignores the value, which is
     * declared nullable, and only sets the shared flag to true.
     */
    private class SuccessFlagSetter(private val isSuccessful: Ref.BooleanRef) : Function1<Void?, Unit> {
        override fun invoke(it: Void?) {
            isSuccessful.element = true
        }
    }

    /**
     * Failure callback that throws the exception built by handleAddCardToWalletErrors.
     */
    private class AddCardToWalletErrorHandler(private val owner: AddCardToWalletMapper) : Function1<AddCardErrors, Unit> {
        override fun invoke(it: AddCardErrors) {
            throw owner.observables.handleAddCardToWalletErrors(it)
        }
    }

    /**
     * Maps a wallet add-card response to a Boolean. The flag starts false and only
     * SuccessFlagSetter sets it. A response routed to the error handler yields no value because it
     * throws, and one that calls neither callback yields false.
     */
    private class AddCardToWalletMapper(val observables: AccountObservables) : Func1<ApiResponse<Void, AddCardErrors>, Boolean> {
        override fun call(rawResponse: ApiResponse<Void, AddCardErrors>): Boolean {
            val result = Ref.BooleanRef()
            result.element = false
            rawResponse.isSuccessfulOrElse(SuccessFlagSetter(result), AddCardToWalletErrorHandler(this))
            return result.element
        }
    }

    /**
     * Stateless Func1 that pushes the received bag into BagUtils' app settings and returns the
     * same instance unchanged. It can sit in a map step purely for that side effect.
     */
    private object PaymentMethodBagMapper : Func1<Bag, Bag> {
        override fun call(rawResponse: Bag): Bag {
            BagUtils.getInstance().updateAppSettings(rawResponse)
            return rawResponse
        }
    }

    /**
     * Func0 that reads a GetCheckoutRequest from a Ref at call time and executes it. The cast
     * fails if the holder carries another type.
     */
    private class CheckoutCall(private val createRequest: Ref.ObjectRef<*>) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            return RequestManager.executeCall(createRequest.element as GetCheckoutRequest)
        }
    }

    /**
     * Success callback that replaces the placeholder Checkout in the shared Ref with the received
     * one.
     */
    private class CheckoutCapture(private val checkout: Ref.ObjectRef<Checkout>) : Function1<Checkout, Unit> {
        override fun invoke(it: Checkout) {
            checkout.element = it
        }
    }

    /**
     * Failure callback that throws the exception mapped by handleGetCheckoutErrors.
     */
    private class CheckoutErrorHandler(private val owner: CheckoutMapper) : Function1<GetCheckoutErrors, Unit> {
        override fun invoke(it: GetCheckoutErrors) {
            throw owner.observables.handleGetCheckoutErrors(it)
        }
    }

    /**
     * Maps a checkout response to a Checkout. The Ref is seeded with a freshly constructed
     * Checkout rather than left unset, so a response that calls neither callback still yields a
     * non-null object.
     */
    private class CheckoutMapper(val observables: AccountObservables) : Func1<ApiResponse<Checkout, GetCheckoutErrors>, Checkout> {
        override fun call(rawResponse: ApiResponse<Checkout, GetCheckoutErrors>): Checkout {
            val result = Ref.ObjectRef<Checkout>()
            result.element = Checkout()
            rawResponse.isSuccessfulOrElse(CheckoutCapture(result), CheckoutErrorHandler(this))
            return result.element
        }
    }

    /**
     * Func0 that executes the RecoverPasswordRequest read from a Ref when call() runs, with the
     * same cast rule as the other Ref-based calls.
     */
    private class RecoverPasswordCall(private val request: Ref.ObjectRef<*>) : Func0<ApiResponse<*, *>> {
        override fun call(): ApiResponse<*, *> {
            return RequestManager.executeCall(request.element as RecoverPasswordRequest)
        }
    }

    /**
     * Success callback that stores the returned string in the shared Ref.
     */
    private class UserIdCapture(private val userId: Ref.ObjectRef<String>) : Function1<String, Unit> {
        override fun invoke(it: String) {
            userId.element = it
        }
    }

    /**
     * Failure callback that throws the exception from handleRecoverPasswordErrors.
     */
    private class RecoverPasswordErrorHandler(private val owner: RecoverPasswordMapper) : Function1<RecoverPasswordErrors, Unit> {
        override fun invoke(it: RecoverPasswordErrors) {
            throw owner.observables.handleRecoverPasswordErrors(it)
        }
    }

    /**
     * Maps a recover-password response to its string body, using the same seed, capture and throw
     * steps as the other mappers.
     */
    private class RecoverPasswordMapper(val observables: AccountObservables) : Func1<ApiResponse<String, RecoverPasswordErrors>, String> {
        override fun call(rawResponse: ApiResponse<String, RecoverPasswordErrors>): String {
            val result = Ref.ObjectRef<String>()
            result.element = ""
            rawResponse.isSuccessfulOrElse(UserIdCapture(result), RecoverPasswordErrorHandler(this))
            return result.element
        }
    }

    @Synchronized
    fun getUpdateAddressByIdObservable(addressId: String,
                                       personTitle: String,
                                       firstName: String,
                                       lastName: String,
                                       email: String,
                                       country: String,
                                       addressLine1: String,
                                       addressLine2: String,
                                       city: String,
                                       state: String,
                                       zipCode: String,
                                       phone: String,
                                       primaryShipping: Boolean,
                                       primaryBilling: Boolean): Observable<String> {

        // createRequest takes the required fields, and each chained call adds one optional field
        // and returns the request used by the next call.
        val updateAddressRequest: UpdateAddressRequest = updateAddressFactory.createRequest(addressId,
                firstName,
                lastName,
                email, country,
                AddressType.SHIPPING_AND_BILLING,
                addressLine1,
                addressLine2)
                .personTitle(personTitle)
                .city(city)
                .state(state)
                .zipCode(zipCode)
                .phone1(phone)
                .primaryShipping(primaryShipping)
                .primaryBilling(primaryBilling)

        return RxUtils.getObservable(Func0 { RequestManager.executeCall(updateAddressRequest) })
                .map { apiResponse ->
                    if (!apiResponse.isSuccessful) {
                        // A failed response never reaches body(). Its errors are converted and
                        // thrown, and RxJava's map operator delivers that exception to subscribers
                        // through onError.
                        throw handleUpdateAddressErrors(apiResponse.errors())
                    }
                    apiResponse.body()
                }
    }


    /**
     * Turns update-address errors into an ApiNewException. handle receives fourteen callbacks, one
     * per error kind. The eighth selects the PO box message, and the rest select the generic
     * address message. The nullable local records whichever callback ran; if none ran, the elvis
     * falls back to the generic message, so the result is never null.
     */
    private fun handleUpdateAddressErrors(updateAddressErrors: UpdateAddressErrors): ApiNewException {
        var apiNewException: ApiNewException? = null

        updateAddressErrors.handle(
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_po_box) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) }
        )

        return apiNewException ?: getDefaultError(R.string.address_error_unknown)
    }

    /**
     * Adds an address and emits the response body. Title, city, state, zip and phone are always
     * set, but the primary flags and the transient flag are exclusive. For example,
     * isTransient=true with primaryShipping=true sends only the transient flag, while
     * isTransient=false sends both primary flags and no transient flag.
     */
    @Synchronized
    fun getAddAddressObservable(personTitle: String,
                                firstName: String,
                                lastName: String,
                                email: String,
                                country: String,
                                addressLine1: String,
                                addressLine2: String,
                                city: String,
                                state: String,
                                zipCode: String,
                                phone: String,
                                primaryShipping: Boolean,
                                primaryBilling: Boolean,
                                isTransient: Boolean): Observable<String> {

        // Declared var because the branch below replaces the request with the value each builder
        // call returns, rather than relying on the builder to change it in place.
        var addAddressRequest: AddAddressRequest = addAddressFactory
                .createRequest(firstName,
                        lastName,
                        email,
                        country,
                        AddressType.SHIPPING_AND_BILLING,
                        addressLine1,
                        addressLine2)
                .personTitle(personTitle)
                .city(city)
                .state(state)
                .zipCode(zipCode)
                .phone1(phone)
        if (isTransient) {
            addAddressRequest = addAddressRequest.isTransient(isTransient)
        } else {
            addAddressRequest = addAddressRequest.primaryShipping(primaryShipping)
            addAddressRequest = addAddressRequest.primaryBilling(primaryBilling)
        }

        return RxUtils.getObservable(Func0 { RequestManager.executeCall(addAddressRequest) })
                .map { apiResponse ->
                    if (!apiResponse.isSuccessful) {
                        throw handleAddAddressErrors(apiResponse.errors())
                    }
                    apiResponse.body()
                }
    }


    /**
     * Maps add-address errors using eighteen callbacks. The fourth gives the PO box message; the
     * others and the fallback give the generic address message. Each lambda's position decides
     * which error kind it handles, so reordering them changes the message shown.
     */
    private fun handleAddAddressErrors(addAddressErrors: AddAddressErrors): ApiNewException {
        var apiNewException: ApiNewException? = null

        addAddressErrors.handle(
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_po_box) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) }
        )

        return apiNewException ?: getDefaultError(R.string.address_error_unknown)
    }

    /**
     * Removes an address. The request is created inside the Func0, so it is rebuilt each time the
     * Func0 runs. The emitted value is always true, since a false flag throws before the return is
     * reached.
     */
    @Synchronized
    fun getRemoveAddressObservable(addressId: String): Observable<Boolean> {
        return RxUtils.getObservable(Func0 {
            RequestManager.executeCall(removeAddressFactory.createRequest(addressId))
        }).map { apiResponse ->
            if (!apiResponse.isSuccessful) {
                throw handleRemoveAddressErrors(apiResponse.errors())
            }
            apiResponse.isSuccessful
        }
    }

    /**
     * All three error kinds and the fallback map to the same generic address message, so callers
     * cannot tell remove failures apart.
     */
    private fun handleRemoveAddressErrors(removeAddressErrors: RemoveAddressErrors): ApiNewException {
        var apiNewException: ApiNewException? = null
        removeAddressErrors.handle(
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) },
                { apiNewException = getDefaultError(R.string.address_error_unknown) }
        )
        return apiNewException ?: getDefaultError(R.string.address_error_unknown)
    }

    /**
     * Emits the address list straight from the response body. Unlike the add, update and remove
     * methods, no isSuccessful check or error mapping is applied.
     */
    @Synchronized
    fun getAddressesObservable(): Observable<List<Address>> {
        return RxUtils.getObservable(Func0 { RequestManager.executeCall(getAddressesFactory.createRequest()).body() })
    }

    @JvmOverloads
    @Synchronized
    fun getRecoverPasswordObservable(email: String, naptchaToken: String? = null): Observable<String> {
        var recoverPasswordReq = recoverPasswordFactory.createRequest(email)

        if (!naptchaToken.isNullOrEmpty()) {
            // isNullOrEmpty returning false implies the token is non-null, so this !! does not
            // throw.
            recoverPasswordReq = recoverPasswordReq.naptchaToken(naptchaToken!!)
        }
        return RxUtils.getObservable(Func0 { RequestManager.executeCall(recoverPasswordReq) })
                .map { apiResponse ->
                    if (!apiResponse.isSuccessful) {
                        throw handleRecoverPasswordErrors(apiResponse.errors())
                    }
                    apiResponse.body()
                }
    }

    /**
     * Here each of the four callbacks selects a distinct message, in order: blank email, missing
     * at symbol, missing domain, email not found. Only the fallback uses the generic
     * recover-password message.
     */
    private fun handleRecoverPasswordErrors(recoverPasswordErrors: RecoverPasswordErrors): ApiNewException {
        var apiNewException: ApiNewException? = null
        recoverPasswordErrors.handle(
                { apiNewException = getDefaultError(R.string.recler_password_email_blank) },
                { apiNewException = getDefaultError(R.string.recler_password_email_missing_at_symbol) },
                { apiNewException = getDefaultError(R.string.recler_password_email_domain_missing) },
                { apiNewException = getDefaultError(R.string.recler_password_email_not_found) }
        )
        return apiNewException ?: getDefaultError(R.string.recover_password_error_unknown)
    }

    /**
     * Adds a payment method and emits the Bag from the response body. Building the request happens
     * inside the Func0, so the request is rebuilt on each execution. A billing address id is
     * attached for every method when it is non-null, and the other options depend on the method.
     * The trailing map passes the Bag through unchanged.
     */
    @Synchronized
    fun getAddPaymentMethodWithObservable(paymentMethod: PaymentMethod,
                                          apiToken: String?,
                                          brand: String?,
                                          saveCard: Boolean,
                                          primary: Boolean,
                                          billingAddressId: String?): Observable<Bag> {
        return RxUtils.getObservable(Func0 {
            var addPaymentMethodRequest = addPaymentMethodFactory.createRequest(paymentMethod)

            if (billingAddressId != null) {
                addPaymentMethodRequest = addPaymentMethodRequest.billingAddressId(billingAddressId)
            }

            when (paymentMethod) {
                // Credit card: token and brand are sent only as a pair, so a token with a null
                // brand sends neither. The return and cancel URLs are set only together with them.
                PaymentMethod.CREDIT_CARD -> {
                    if (apiToken != null && brand != null) {
                        addPaymentMethodRequest = addPaymentMethodRequest
                                .apiToken(apiToken)
                                .brand(brand)
                                .returnUrl("")
                                .cancelUrl("")
                    }
                    // primary depends on saveCard. saveCard=false with primary=true sends neither
                    // flag, while saveCard=true with primary=false sends saveCard alone.
                    if (saveCard) {
                        addPaymentMethodRequest = addPaymentMethodRequest.saveCard(saveCard)

                        if (primary) {
                            addPaymentMethodRequest = addPaymentMethodRequest.primary(primary)
                        }
                    }
                }
                // The PayPal variants set only the return and cancel URLs. apiToken, brand,
                // saveCard and primary are ignored for them.
                PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS -> {
                    addPaymentMethodRequest = addPaymentMethodRequest.returnUrl("").cancelUrl("")
                }
                else -> {
                }
            }

            RequestManager.executeCall(addPaymentMethodRequest).body()
        }).map { rawResponse -> rawResponse }
    }

    /**
     * Changes the chosen payment method and emits the resulting Bag. PaymentMethod.valueOf runs
     * inside the Func0, so a name matching no constant exactly, including case, raises
     * IllegalArgumentException when the Func0 runs, not when this method is called. The token and
     * the billing address id are each attached only when non-null.
     */
    @Synchronized
    fun getUpdatePaymentMethodWithObservable(paymentMethod: String,
                                             apiToken: String?,
                                             billingAddressId: String?): Observable<Bag> {
        return RxUtils.getObservable(Func0 {
            var updatePaymentMethodRequest = updatePaymentMethodFactory.createRequest(PaymentMethod.valueOf(paymentMethod))

            if (apiToken != null) {
                updatePaymentMethodRequest = updatePaymentMethodRequest.apiToken(apiToken)
            }
            if (billingAddressId != null) {
                updatePaymentMethodRequest = updatePaymentMethodRequest.billingAddressId(billingAddressId)
            }
            RequestManager.executeCall(updatePaymentMethodRequest).body()

        }).map { rawResponse -> rawResponse }
    }

    /**
     * Fetches the checkout, attaching the CVV only when one is given. The request is built once,
     * before the Observable is created, and a failed response is thrown as the exception from
     * handleGetCheckoutErrors.
     */
    @Synchronized
    fun getCheckout(cvv: String?): Observable<Checkout> {
        var getCheckoutRequest = getCheckoutFactory.createRequest()
        if (cvv != null) {
            getCheckoutRequest = getCheckoutRequest.cvv(cvv)
        }
        return RxUtils.getObservable(Func0 { RequestManager.executeCall(getCheckoutRequest) })
                .map { apiResponse ->
                    if (!apiResponse.isSuccessful) {
                        throw handleGetCheckoutErrors(apiResponse.errors())
                    }
                    apiResponse.body()
                }
    }

    /**
     * handle is given one callback for each of its twenty-one error kinds. Every callback and the
     * fallback yield the same generic checkout message.
     */
    private fun handleGetCheckoutErrors(getCheckoutErrors: GetCheckoutErrors): ApiNewException {
        var apiNewException: ApiNewException? = null
        getCheckoutErrors.handle(
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) },
                { apiNewException = getDefaultError(R.string.checkout_error_unknown) })

        return apiNewException ?: getDefaultError(R.string.checkout_error_unknown)
    }

    /**
     * Emits the wallet straight from the response body with no success check or error mapping, the
     * same shape as getAddressesObservable.
     */
    @Synchronized
    fun getWallet(): Observable<Wallet> {
        return RxUtils.getObservable(Func0 { RequestManager.executeCall(getWalletFactory.createRequest()).body() })
    }

    /**
     * Adds a card to the wallet with the lifecycle fixed to Lifecycle.PERSISTENT and emits true on
     * success. A failure is thrown as the field-keyed exception from handleAddCardToWalletErrors,
     * so the Observable never emits false.
     */
    @Synchronized
    fun getAddCardToWalletObservable(primary: Boolean,
                                     number: String,
                                     code: String,
                                     expireYear: Int,
                                     expireMonth: Int,
                                     firstName: String,
                                     lastName: String,
                                     country: String,
                                     province: String,
                                     city: String,
                                     postalCode: String,
                                     address: String): Observable<Boolean> {

        val addCardToWalletRequest = getAddCardToWalletFactory.createRequest(number, code,
                expireYear, expireMonth,
                firstName, lastName,
                country, Lifecycle.PERSISTENT)
                .address(address)
                .city(city)
                .postalCode(postalCode)
                .primary(primary)
                .province(province)

        return RxUtils.getObservable(Func0 { RequestManager.executeCall(addCardToWalletRequest) })
                .map { apiResponse ->
                    if (!apiResponse.isSuccessful) {
                        throw handleAddCardToWalletErrors(apiResponse.errors())
                    }
                    apiResponse.isSuccessful
                }
    }

    /**
     * Updates a stored card identified by its token; the card number and security code are not
     * part of this request. Failures go through handleUpdateCardErrors, and success always emits
     * true.
     */
    @Synchronized
    fun getUpdateCardObservable(cardToken: String,
                                primary: Boolean,
                                expireYear: Int,
                                expireMonth: Int,
                                firstName: String,
                                lastName: String,
                                country: String,
                                province: String,
                                city: String,
                                postalCode: String,
                                address: String): Observable<Boolean> {

        val updateCardToWalletRequest = getUpdateCardFactory.createRequest(cardToken,
                expireYear, expireMonth,
                firstName, lastName,
                country, city, address)
                .postalCode(postalCode)
                .primary(primary)
                .province(province)

        return RxUtils.getObservable(Func0 { RequestManager.executeCall(updateCardToWalletRequest) })
                .map { apiResponse ->
                    if (!apiResponse.isSuccessful) {
                        throw handleUpdateCardErrors(apiResponse.errors())
                    }
                    apiResponse.isSuccessful
                }
    }


    /**
     * Adds a card for checkout with a lifecycle chosen by the caller and emits the response body
     * string. It shares handleAddCardToWalletErrors with the wallet path, so both report field
     * errors the same way.
     */
    @Synchronized
    fun getAddCardToCheckoutObservable(number: String,
                                       code: String,
                                       expireYear: Int,
                                       expireMonth: Int,
                                       firstName: String,
                                       lastName: String,
                                       country: String,
                                       province: String,
                                       city: String,
                                       postalCode: String,
                                       address: String,
                                       lifecycle: Lifecycle): Observable<String> {

        val addCardToCheckoutRequest = getAddCardToCheckoutFactory.createRequest(number, code,
                expireYear, expireMonth,
                firstName, lastName,
                country, lifecycle)
                .address(address)
                .city(city)
                .postalCode(postalCode)
                .province(province)

        return RxUtils.getObservable(Func0 { RequestManager.executeCall(addCardToCheckoutRequest) })
                .map { apiResponse ->
                    if (!apiResponse.isSuccessful) {
                        throw handleAddCardToWalletErrors(apiResponse.errors())
                    }
                    apiResponse.body()
                }
    }

    fun getRemoveCardObservable(cardToken: String): Observable<Boolean> {
        val removeCardRequest = getRemoveCardFactory.createRequest(cardToken)
        return RxUtils.getObservable(Func0 { RequestManager.executeCall(removeCardRequest) })
                .map { apiResponse ->
                    if (!apiResponse.isSuccessful) {
                        throw getDefaultError(R.string.wallet_error_unknown)
                    }
                    apiResponse.isSuccessful
                }
    }

    /**
     * Builds the exception for card additions. The first callback receives an error container and
     * collects one localized message per recognised field error into a map keyed by a fixed code.
     * For example, a missing number plus an invalid month gives two entries, and repeated errors
     * of one kind overwrite the same key. The other two callbacks and the fallback use the generic
     * wallet message.
     */
    private fun handleAddCardToWalletErrors(addCardErrors: AddCardErrors): ApiNewException {
        var apiNewException: ApiNewException? = null
        addCardErrors.handle(
                { cardError ->
                    // Collects a message per known field error, keyed by the error code
                    val errorsList = hashMapOf<String, String>()
                    for (error in cardError.errors) {
                        when (error) {
                            is MissingNumberError -> {
                                errorsList.put("CARD_MISSING_NUMBER", NapApplication.getInstance().getString(R.string.card_error_missing_number))
                            }
                            is BadFormatNumberError -> {
                                errorsList.put("CARD_BAD_FORMAT_NUMBER", NapApplication.getInstance().getString(R.string.card_error_bad_number_format))
                            }
                            is MissingCodeError -> {
                                errorsList.put("CARD_MISSING_CODE", NapApplication.getInstance().getString(R.string.card_error_missing_code))
                            }
                            is InvalidCodeError -> {
                                errorsList.put("CARD_INVALID_CODE", NapApplication.getInstance().getString(R.string.card_error_invalid_code))
                            }
                            is InvalidYearError -> {
                                errorsList.put("CARD_INVALID_YEAR", NapApplication.getInstance().getString(R.string.card_error_invalid_year))
                            }
                            is InvalidMonthError -> {
                                errorsList.put("CARD_INVALID_MONTH", NapApplication.getInstance().getString(R.string.card_error_invalid_month))
                            }
                            is MissingFirstNameError -> {
                                errorsList.put("CARD_MISSING_FIRST_NAME", NapApplication.getInstance().getString(R.string.account_error_first_name_not_provided))
                            }
                            is MissingLastNameError -> {
                                errorsList.put("CARD_MISSING_LAST_NAME", NapApplication.getInstance().getString(R.string.account_error_last_name_not_provided))
                            }
                            is MissingCountryError -> {
                                errorsList.put("CARD_MISSING_COUNTRY", NapApplication.getInstance().getString(R.string.account_error_country_not_provided))
                            }
                            is EmptyFieldError -> {
                                errorsList.put("CARD_EMPTY_FIELD", NapApplication.getInstance().getString(R.string.card_error_empty_field))
                            }
                            else -> {
                                // Error types not listed above add no entry to the map.
                                getDefaultError(R.string.add_card_error_unknown)
                            }
                        }
                    }

                    // The exception carries the field map with code 1. If none of the errors was
                    // recognised, the map is empty.
                    apiNewException = ApiNewException("", 1, errorsList)
                },
                { apiNewException = getDefaultError(R.string.wallet_error_unknown) },
                { apiNewException = getDefaultError(R.string.wallet_error_unknown) })

        return apiNewException ?: getDefaultError(R.string.wallet_error_unknown)
    }

    /**
     * Both update-card callbacks give the generic wallet message, while the fallback for when no
     * callback runs uses the update-card message, so the two paths produce different text.
     */
    private fun handleUpdateCardErrors(updateCardErrors: UpdateCardErrors): ApiNewException {
        var apiNewException: ApiNewException? = null
        updateCardErrors.handle(
                { apiNewException = getDefaultError(R.string.wallet_error_unknown) },
                { apiNewException = getDefaultError(R.string.wallet_error_unknown) })

        return apiNewException ?: getDefaultError(R.string.update_card_error_unknown)
    }

    /**
     * Builds every single-message exception here. It resolves the string resource through the
     * application instance and pairs it with code 1, the same code the card-field exception uses.
     */
    private fun getDefaultError(resourceId: Int) = ApiNewException(NapApplication.getInstance().getString(resourceId), 1)
}
