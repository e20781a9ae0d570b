/*
 * Runs the checkout screen: it loads the bag, keeps the latest copy in bag, and publishes it
 * through three streams. These are a StateFlow of CheckoutBagState, a list-item flow that replays
 * its last list, and a flow of one-off CheckoutEvents. Each call that changes the bag first sets a
 * Loading state tagged with a transaction type, then calls a use case. A success goes through
 * handleBag, which checks stock, removed items, shipping restrictions and address validity; a
 * failure goes through handleError. onCompletePurchase builds a CompleteCheckout from the payload
 * fields, and the result leads to a 3DS event, a web-view redirect or the confirmation. init must
 * run first, because it loads the return window and address rules before the first bag arrives.
 */
package com.dranelix.android.base.ui.checkout.landing.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.base.domain.GetAddressValidationUseCase
import com.dranelix.android.base.ui.checkout.checkoutitems.item.CheckoutOrderItemFactory
import com.dranelix.android.base.ui.checkout.landing.item.CheckoutFactory
import com.dranelix.android.base.ui.checkout.landing.item.UpdateShippingInfoRequestMapper
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.InitCheckout
import com.dranelix.android.base.ui.checkout.landing.model.Loading
import com.dranelix.android.base.ui.checkout.utils.CheckoutRedirectUrlManager
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.bag.extensions.paymentInstruction
import com.dranelix.domain.bag.usecase.DeletePromotionUseCase
import com.dranelix.domain.bag.usecase.OrderCalculateUseCase
import com.dranelix.domain.bag.usecase.SetPromotionUseCase
import com.dranelix.domain.checkout.model.CompleteCheckout
import com.dranelix.domain.checkout.model.UpdatePaymentInstruction
import com.dranelix.domain.checkout.usecase.ApplyCheckoutProfileUseCase
import com.dranelix.domain.checkout.usecase.CheckoutFromCardAuthorisationUseCase
import com.dranelix.domain.checkout.usecase.CheckoutFromRedirectUseCase
import com.dranelix.domain.checkout.usecase.CheckoutUseCase
import com.dranelix.domain.checkout.usecase.PaymentInstructionUseCase
import com.dranelix.domain.checkout.usecase.UpdateShippingInfoUseCase
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.usecase.GetCountryUseCase
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.domain.utils.MagnesManager
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.checkout.checkoutitems.model.CheckoutOrderItem
import com.dranelix.android.base.ui.checkout.landing.model.AddBillingAddress
import com.dranelix.android.base.ui.checkout.landing.model.AddPackagingAndGiftingOption
import com.dranelix.android.base.ui.checkout.landing.model.AddPaymentMethod
import com.dranelix.android.base.ui.checkout.landing.model.AddShippingAddress
import com.dranelix.android.base.ui.checkout.landing.model.AddShippingMethod
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutErrorType
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutEvents
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutSectionType
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutTransactionType
import com.dranelix.android.base.ui.checkout.landing.model.CompletePurchase
import com.dranelix.android.base.ui.checkout.landing.model.Failed
import com.dranelix.android.base.ui.checkout.landing.model.OpenCheckoutConfirmation
import com.dranelix.android.base.ui.checkout.landing.model.OpenRemovedItems
import com.dranelix.android.base.ui.checkout.landing.model.OpenShippingRestrictions
import com.dranelix.android.base.ui.checkout.landing.model.ShowSnackbar
import com.dranelix.android.base.ui.checkout.landing.model.Success
import com.dranelix.core.L
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.dranelix.android.base.utils.extensions.allItemsHazardous
import com.dranelix.android.base.utils.extensions.getBillingAddress
import com.dranelix.domain.bag.extensions.getBillingAgreement
import com.dranelix.android.base.utils.extensions.getPaymentInstruction
import com.dranelix.domain.bag.extensions.getRemovedItems
import com.dranelix.android.base.utils.extensions.getShippingAddress
import com.dranelix.android.base.utils.extensions.getShippingMethod
import com.dranelix.domain.bag.extensions.hasNoShippingMethodsAvailable
import com.dranelix.domain.bag.extensions.isPayPal
import com.dranelix.domain.bag.extensions.requiresRedirectUrls
import com.dranelix.android.base.utils.extensions.someItemsHazardous
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.account.address.request.addaddress.AddressType
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.bag.model.Checkout
import android.util.Base64
import androidx.core.os.bundleOf
import com.dranelix.android.base.ui.checkout.landing.model.CopyToClipboard
import com.dranelix.android.base.ui.checkout.landing.model.CreateChallenge
import com.dranelix.android.base.ui.checkout.landing.model.CreateFingerprint
import com.dranelix.android.base.ui.checkout.landing.model.OpenNaptcha
import com.dranelix.android.base.ui.checkout.landing.model.ShowDefaultError
import com.dranelix.common.models.errors.ApiError
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.dranelix.core.extensions.orFalse
import com.dranelix.domain.bag.extensions.BagExtensions
import com.dranelix.domain.bag.extensions.PaymentInformationExtensions
import com.dranelix.domain.bag.extensions.PaymentMethodExtensions
import com.obrario.sdk.bag.model.RedirectType
import java.nio.charset.Charset
import com.dranelix.android.base.ui.checkout.landing.model.OpenRedirectWebView
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.bag.extensions.billingAddress
import com.dranelix.domain.bag.extensions.getRedirectParameter
import com.dranelix.domain.bag.extensions.isPost
import com.dranelix.domain.bag.extensions.shippingAddress
import com.dranelix.domain.bag.extensions.toQueryString
import com.dranelix.domain.checkout.model.UpdateShippingInfo
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.bag.model.RedirectParameter
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutFooterInformation
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutListItem
import com.dranelix.android.base.ui.checkout.landing.model.RefreshCheckout
import com.dranelix.android.base.utils.OrderSummaryInformationUtils
import com.dranelix.core.extensions.orZero
import com.dranelix.domain.account.addressbook.extensions.isCurrentAddressInvalid
import com.dranelix.domain.bag.extensions.getStoreCredit
import com.dranelix.domain.bag.extensions.shouldFilterBillingAddressesByCountry
import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.obrario.sdk.bag.model.OrderMessage
import com.obrario.sdk.bag.model.RemovedItem
import kotlinx.coroutines.launch
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.core.adyen.ThreeDSResult
import com.dranelix.android.base.ui.checkout.checkoutitems.model.CheckoutItemsListItem
import com.dranelix.android.base.ui.checkout.landing.model.DeletePromotion
import com.dranelix.android.base.ui.checkout.landing.model.OpenAddressForm
import com.dranelix.android.base.ui.checkout.landing.model.OpenBillingAddress
import com.dranelix.android.base.ui.checkout.landing.model.OpenCvv
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.domain.account.addressbook.extensions.getShippingAddressForBilling
import com.dranelix.domain.account.addressbook.extensions.getValidBillingAddresses
import com.dranelix.domain.bag.extensions.getCardType
import com.dranelix.domain.bag.extensions.getPaymentMethodHeader
import com.dranelix.domain.bag.extensions.isCreditCard
import java.util.Locale
import java.util.regex.Pattern
import com.dranelix.android.base.ui.checkout.landing.model.OpenPackagingAndGifting
import com.dranelix.android.base.ui.checkout.landing.model.OpenPaymentMethods
import com.dranelix.android.base.ui.checkout.landing.model.OpenShippingAddress
import com.dranelix.core.extensions.orTrue
import com.dranelix.domain.account.addressbook.extensions.AddressExtensions
import com.dranelix.analytics.optimizely.OptimizelyEvent
import com.dranelix.android.base.ui.checkout.landing.model.OpenShippingMethod
import com.dranelix.android.base.ui.checkout.landing.model.SetPromotion
import com.dranelix.android.base.ui.checkout.shippingmethods.model.ShipmentStore
import com.dranelix.domain.bag.model.ShipmentType
import com.obrario.sdk.bag.model.PackagingOptionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Checkout screen state: the bag, list items and one-off events, plus the payload fields sent when
 * an order is completed.
 *
 * Holds the last loaded bag and any promotion still waiting to succeed. Network calls run in
 * viewModelScope, and their results go through handleBag or the error handlers.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
        private val applyCheckoutProfileUseCase: ApplyCheckoutProfileUseCase,
        private val orderCalculateUseCase: OrderCalculateUseCase,
        private val updateShippingInfoUseCase: UpdateShippingInfoUseCase,
        private val paymentInstructionUseCase: PaymentInstructionUseCase,
        private val checkoutUseCase: CheckoutUseCase,
        private val checkoutFromRedirectUseCase: CheckoutFromRedirectUseCase,
        private val checkoutFromCardAuthorisationUseCase: CheckoutFromCardAuthorisationUseCase,
        private val setPromotionUseCase: SetPromotionUseCase,
        private val deletePromotionUseCase: DeletePromotionUseCase,
        private val getCountryUseCase: GetCountryUseCase,
        private val addressValidationUseCase: GetAddressValidationUseCase,
        private val checkoutFactory: CheckoutFactory,
        private val checkoutOrderItemFactory: CheckoutOrderItemFactory,
        private val adyenPaymentRequester: AdyenPaymentRequester,
        private val updateShippingInfoRequestMapper: UpdateShippingInfoRequestMapper,
        private val addressValidationManager: CheckoutAddressValidationManager,
        private val countryManager: CountryManager,
        private val languageManager: LanguageManager,
        private val magnesManager: MagnesManager,
        private val redirectUrlManager: CheckoutRedirectUrlManager,
        private val sessionHandler: SessionHandler,
        private val brand: Brand,
        private val checkoutTracker: CheckoutTracker,
        savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /* Checkout order summary */
    internal var bag: Bag? = null

    // Set by init and sent as the page label on most tracking events, as an empty string when
    // null.
    internal var pageTitle: String? = null

    /* Checkout order summary */
    internal val _bagState: MutableStateFlow<CheckoutBagState>

    /* List items, replaying the latest one */
    /**
     * replay = 1 keeps the last emitted list in replayCache, which onDduAcceptanceChanged reads
     * back to rebuild the list instead of regenerating it from the bag.
     *
     * replay = 1 keeps the latest list in replayCache, so onPromoTextChanged can rebuild it
     * without a separate copy.
     */
    private val _listItems: MutableSharedFlow<List<CheckoutListItem>> = FlowFactory.singleEvent(1)

    /* One-off checkout events */
    private val _checkoutEvents: MutableSharedFlow<CheckoutEvents> = FlowFactory.singleEvent()

    /* Checkout payload */
    private var cvv: String? = null
    // Set only by onDduAcceptanceChanged; it goes into every CompleteCheckout and into the list
    // built by buildList.
    private var hasUserAcceptedDduConsents: Boolean = false
    // The promotion code currently typed or submitted. It is cleared after setPromotion succeeds
    // and on most promotion errors, but kept on PROMOTION_OPEN_NAPTCHA, so reSubmitPromotion can
    // send the same code again with the naptcha token.
    private var promotion: String? = null
    // Copied from the last AddPaymentInstruction before the request is made, so it keeps that
    // value even if the request fails. It is sent with each CompleteCheckout and with the payment
    // update in onRedirectError.
    private var saveCard: Boolean = false

    /* Checkout address validation */
    private var returnWindow: Int = NO_RETURN_WINDOW
    // Holds zero or one country rule sets, loaded once during init. If the load failed, it stays
    // empty and validateAddress runs the manager with no rules.
    private var addressValidation: List<CountryAddressFields> = emptyList()

    /* Checkout params*/
    private val forcedPaymentMethod: PaymentMethod? = savedStateHandle.get<PaymentMethod>("FORCED_PAYMENT_METHOD")

    // The first value collectors of bagState see: Loading for InitCheckout, before any network
    // call has run.
    private val initialBagState = CheckoutBagState(
        status = Loading,
        transaction = InitCheckout,
    )

    // Read once at construction, so toggle changes made later are not seen by this instance.
    private val enabledRiskified: Boolean = FeatureToggleUtils.enableRiskified()
    // True only when the saved state held a FORCED_PAYMENT_METHOD; it is passed to the
    // forced-payment tracker calls throughout.
    private val isForcedPaymentMethod: Boolean = forcedPaymentMethod != null

    // Because the backing flow replays one value, a new collector gets the latest list at once.
    val listItems: Flow<List<CheckoutListItem>> get() = _listItems

    // Navigation and UI actions that should be handled once, such as opening forms, redirects or
    // snackbars.
    val checkoutEvents: Flow<CheckoutEvents> get() = _checkoutEvents

    // Read-only view of the current CheckoutBagState; onPromoTextChanged also reads its status
    // directly.
    val bagState: StateFlow<CheckoutBagState> get() = _bagState

    // _bagState is assigned here, before the tracking call. The open event for a forced payment
    // method fires once per ViewModel instance, not on each time the screen is shown.
    init {
        _bagState = MutableStateFlow(initialBagState)

        if (forcedPaymentMethod != null) {
            val pageTypeName = getPageType().name
            val screenNameValue = getScreenName().name
            val event = AnalyticsEvent.CustomEvent(
                eventName = "checkout_paypal_open",
                screenName = screenNameValue,
                pageType = pageTypeName,
            )
            checkoutTracker.trackEvent(event)
        }
    }

    // A bag whose orderItems list is empty counts as fully out of stock; handleBag then opens the
    // removed-items screen in error mode.
    private fun allItemsOutOfStock(bag: Bag) = bag.orderItems.isEmpty()

    // Shows the purchase Loading state before awaiting the use case, so the UI is busy while the
    // order is placed.
    private suspend fun checkout(checkout: CompleteCheckout) {
        handleCheckoutLoading()
        handleCheckoutResult(checkoutUseCase(checkout))
    }

    // onCompletePurchase calls this with the saved card token as authorisationId and the entered
    // CVV as token.
    private suspend fun checkoutFromCardAuthorisation(
        authorisationId: String,
        token: String,
        checkout: CompleteCheckout
    ) {
        handleCheckoutLoading()
        handleCheckoutResult(checkoutFromCardAuthorisationUseCase(authorisationId, token, checkout))
    }

    // Completes an order after an external payment page. The current bag's payment method is
    // reused, falling back to UNKNOWN when the bag has none. Unlike onCompletePurchase, this
    // CompleteCheckout carries no fingerprint or payment method header.
    private suspend fun checkoutFromRedirect(
        payerId: String? = null,
        redirectParameters: Map<String, String>? = null
    ) {
        val paymentInstruction = bag.paymentInstruction
        val paymentMethod = paymentInstruction?.paymentMethod ?: PaymentMethod.UNKNOWN
        val updatePaymentInstruction = UpdatePaymentInstruction(
            paymentMethod = paymentMethod,
            payerID = payerId,
            redirectUrlOperationParameters = redirectParameters
        )

        // Return and cancel URLs are only included when the bag says the method needs them;
        // otherwise both are null.
        val redirectUrls = getRedirectUrls(bag)
        val checkout = CompleteCheckout(
            hasUserAcceptedDduConsents = hasUserAcceptedDduConsents,
            enableRiskified = enabledRiskified,
            saveCard = saveCard,
            cvv = cvv,
            returnUrl = redirectUrls?.returnUrl,
            cancelUrl = redirectUrls?.cancelUrl,
            bag = bag,
        )

        // Loading is set only after the request objects are built, right before the call.
        handleCheckoutLoading()
        handleCheckoutResult(checkoutFromRedirectUseCase(updatePaymentInstruction, checkout))
    }

    /**
     * Back from a payment page that succeeded: PayPal hands back only its payer id, any other page
     * all the parameters it returned; then the order is placed.
     */
    private suspend fun checkoutRedirectSuccess(params: Map<String, String>, tracker: CheckoutTracker) {
        val paymentInstruction = bag.getPaymentInstruction()
        // The PayerID entry of the returned parameters becomes the payer id; if that key is
        // missing, null is sent.
        if (paymentInstruction?.paymentMethod.isPayPal()) {
            tracker.trackPayPalPurchase(isForcedPaymentMethod, paymentInstruction, getPageType().name, getScreenName().name)
            checkoutFromRedirect(payerId = params[PAY_PAL_PAYER_ID])
        } else {
            checkoutFromRedirect(redirectParameters = params)
        }
    }

    // Uses the current country ISO. An error result leaves an empty rule list rather than failing
    // init.
    private suspend fun getAddressValidation() {
        addressValidation = when (val value = addressValidationUseCase.getAddressValidation(getCurrentCountry())) {
            is UseCaseResult.SuccessResult -> listOf(value.value)
            is UseCaseResult.ErrorResult -> emptyList()
        }
    }

    // Picks the extra event for a checkout error. Order-modified shows a snackbar only for a
    // purchase, not for a failed update. An expired session shows the session snackbar. An empty
    // cart opens the removed-items screen with no items, in error mode. Any other type emits
    // nothing.
    private fun getCheckoutErrorEvent(
        isUpdate: Boolean,
        type: ApiErrorType,
    ) = if (!isUpdate && type == ApiErrorType.ERR_ORDER_MODIFIED) {
        ShowSnackbar(StringResource.fromId(R.string.checkout_order_modified_error))
    } else if (type == ApiErrorType.EXPIRED_SESSION) {
        getExpiredSessionEvent()
    } else if (type == ApiErrorType.CART_IS_EMPTY) {
        OpenRemovedItems(emptyList(), true)
    } else {
        null
    }

    // For a failed update the message is always the update-failed text, whatever the type.
    // Otherwise it maps known types to fixed texts and falls back to the error's own text.
    // ERR_ORDER_MODIFIED gets null, because its snackbar from getCheckoutErrorEvent carries the
    // message.
    private fun getCheckoutErrorMessage(
        isUpdate: Boolean,
        type: ApiErrorType,
        stringRes: StringResource?,
    ) = if (isUpdate) {
        StringResource.fromId(R.string.checkout_order_modified__update_failed)
    } else {
        when (type) {
            ApiErrorType.PAYMENT_FAILED -> StringResource.fromId(R.string.checkout_error_payment_failed)
            ApiErrorType.ERR_ORDER_MODIFIED -> null
            ApiErrorType.DDU_NOT_ACCEPTED -> StringResource.fromId(R.string.checkout_ddu_checkbox_error)
            else -> stringRes
        }
    }

    // A failed update sends the user back to the payment method step; any other failure stays on
    // CompletePurchase.
    private fun getCheckoutErrorTransaction(needsPayment: Boolean) =
        if (needsPayment) AddPaymentMethod else CompletePurchase

    // Builds repeatCount identical placeholder rows; zero gives an empty list.
    private fun getCheckoutOrderItemPlaceholders(repeatCount: Int): List<CheckoutOrderItem> {
        return List(repeatCount) { CheckoutOrderItem(true) }
    }

    private fun getExpiredSessionEvent() =
        ShowSnackbar(StringResource.fromId(R.string.session_expired_error))

    // Returns a device fingerprint only when the method is PayPal and the payment instruction's
    // protocol data holds a billing agreement; otherwise it returns null and the checkout is sent
    // without one.
    private fun getPayPalFingerprint(
        context: Context,
        instruction: PaymentInstruction?,
    ) =
        if (instruction?.paymentMethod.isPayPal() && instruction?.protocolData?.getBillingAgreement() != null) {
            magnesManager.getFingerPrint(context)
        } else null

    // Returns null either when the bag does not require redirect URLs or when it has no payment
    // method to look them up for.
    private fun getRedirectUrls(bag: Bag?) =
        if (bag.requiresRedirectUrls()) {
            bag.getPaymentInstruction()?.paymentMethod?.let {
                redirectUrlManager.getRedirectUrls(it)
            }
        } else null

    // Used by trackShippingMethodClicked: "add" when the bag has no shipping method yet, "edit"
    // otherwise.
    private fun getShippingMethodAnalyticsLabel() =
        if (bag?.getShippingMethod() == null) {
            "shipping options - add"
        } else {
            "shipping options - edit"
        }

    // Exhaustive mapping, so a new CheckoutSectionType fails to compile until a transaction type
    // is added here.
    private fun getTransactionType(
        type: CheckoutSectionType,
    ) = when (type) {
        CheckoutSectionType.ShippingAddress -> AddShippingAddress
        CheckoutSectionType.ShippingMethod -> AddShippingMethod
        CheckoutSectionType.PackagingAndGifting -> AddPackagingAndGiftingOption
        CheckoutSectionType.PaymentMethod -> AddPaymentMethod
        CheckoutSectionType.BillingAddress -> AddBillingAddress
    }

    // Stores the bag first, then emits one outcome. The checks run in a fixed order and the first
    // match returns: all items out of stock, then removed items, then hazardous items with no
    // shipping method, then an invalid shipping address, then an invalid billing address, and only
    // then Success. For example, a bag with removed items and an invalid shipping address yields
    // Success plus the removed-items event. The address error shows on a later handleBag.
    private suspend fun handleBag(bag: Bag, type: CheckoutTransactionType) {
        this.bag = bag
        // Both addresses are validated up front against the rules loaded in init; a missing
        // address yields no error.
        val invalidShippingAddress = validateAddress(AddressType.SHIPPING, bag.getShippingAddress())
        val invalidBillingAddress = validateAddress(AddressType.BILLING, bag.getBillingAddress())

        // The Failed state here carries a null bag, even though this.bag was just updated.
        if (allItemsOutOfStock(bag)) {
            _checkoutEvents.emit(
                OpenRemovedItems(
                    items = bag.getRemovedItems(),
                    error = true,
                )
            )
            _bagState.value = CheckoutBagState(Failed(), type, null)
            return
        }

        // Removed items are reported as a non-error event, and the screen still gets the new bag
        // as Success.
        if (hasRemovedItems(bag)) {
            _checkoutEvents.emit(
                OpenRemovedItems(
                    items = bag.getRemovedItems(),
                )
            )
            _bagState.value = CheckoutBagState(Success, type, bag = bag)
            return
        }

        // Restrictions apply only when some items are hazardous and no shipping method is
        // available. openBag is set when every item is hazardous; clearCheckout is set for
        // signed-in users.
        if (bag.hasNoShippingMethodsAvailable() && bag.someItemsHazardous()) {
            _checkoutEvents.emit(
                OpenShippingRestrictions(
                    items = bag.orderItems,
                    openBag = bag.allItemsHazardous(),
                    clearCheckout = !isGuest(),
                )
            )

            val errorMessage = StringResource.fromId(R.string.checkout_shipping_restriction_error)
            _bagState.value = CheckoutBagState(
                status = Failed(CheckoutErrorType.ShippingRestriction, errorMessage),
                transaction = type,
                bag = bag,
            )
            return
        }

        // Points the state at AddShippingAddress whatever transaction was running, so the UI can
        // steer the user to fix the address.
        if (invalidShippingAddress != null) {
            _bagState.value = CheckoutBagState(status = Failed(
                type = CheckoutErrorType.InvalidAddress,
                message = invalidShippingAddress.stringResource,
            ), transaction = AddShippingAddress, bag = bag)
            return
        }

        // Billing is only checked once the shipping address passed, so at most one address error
        // is shown at a time.
        if (invalidBillingAddress != null) {
            _bagState.value = CheckoutBagState(
                status = Failed(
                    type = CheckoutErrorType.InvalidAddress,
                    message = invalidBillingAddress.stringResource,
                ), transaction = AddBillingAddress, bag = bag)
            return
        }

        // Reached only when none of the checks above returned.
        val state = CheckoutBagState(Success, type, bag)
        _bagState.value = state
    }

    // Clears the stored CVV so it is not reused, then emits the confirmation event. orderNumber
    // falls back to an empty string when the checkout has no bag.
    private suspend fun handleCheckoutConfirmation(checkout: Checkout) {
        cvv = null
        val orderId = checkout.orderId
        val orderNumber = checkout.bag?.orderNumber ?: ""
        L.d("CHECKOUT", "Order Complete, orderId - $orderId")
        L.d("CHECKOUT", "Order Complete, orderNumber - $orderNumber")
        _checkoutEvents.emit(OpenCheckoutConfirmation(checkout))
        // The success event is tracked only when the screen was opened with a forced payment
        // method.
        forcedPaymentMethod?.let {
            checkoutTracker.trackEvent(
                AnalyticsEvent.CustomEvent(
                    eventName = "checkout_paypal_success",
                    pageType = getPageType().name,
                    screenName = getScreenName().name,
                )
            )
        }
    }

    // Clears the CVV, shows a Failed purchase state with a mapped message, and emits any extra
    // event. It then tracks the failure and, in debug or beta builds, offers the order ids for
    // copying. apiError may be null, as it is when handleWebViewRedirect gets a blank URL.
    private suspend fun handleCheckoutError(apiError: ApiError?) {
        cvv = null

        val extraParameters = apiError?.extraParameters

        // The error may carry the server's bag after a failed payment and a flag marking a failed
        // update; missing or wrongly typed values fall back to null and false.
        val failedCheckoutBag: Bag? = extraParameters?.get("CHECKOUT_PAYMENT_FAILED_BAG") as? Bag
        val isUpdateFailed = (extraParameters?.get("CHECKOUT_UPDATE_FAILED") as? Boolean).orFalse()
        // With no error type, the checks below fall through to the generic message and emit no
        // extra event.
        val apiErrorType = apiError?.apiErrorType ?: ApiErrorType.UNSPECIFIED

        val errorMessage = getCheckoutErrorMessage(
                isUpdate = isUpdateFailed,
                type = apiErrorType,
                stringRes = apiError?.stringResource
        )

        // A bag returned with the failure replaces the stored one; otherwise the current bag is
        // kept.
        bag = failedCheckoutBag ?: bag

        // No error type is set here, only the message; the transaction comes from
        // getCheckoutErrorTransaction.
        val checkoutError = CheckoutBagState(
                status = Failed(
                        message = errorMessage
                ),
                transaction = getCheckoutErrorTransaction(isUpdateFailed),
                bag = bag
        )

        // The state is updated before the event is emitted, so the UI already shows the failure
        // when a snackbar or screen appears.
        _bagState.emit(checkoutError)

        getCheckoutErrorEvent(isUpdateFailed, apiErrorType)?.let {
            _checkoutEvents.emit(it)
        }

        // Both ids fall back to empty strings when there is no bag, so the bundle and the
        // clipboard event always get non-null values.
        val orderId: String = bag?.orderId ?: ""
        val orderNumber: String = bag?.orderNumber ?: ""

        L.d("CHECKOUT", "Order Complete, orderId - $orderId")
        L.d("CHECKOUT", "Order Complete, orderNumber - $orderNumber")

        // Attached as parameters to the "Payment Failed" event.
        val orderBundle = bundleOf("orderId" to orderId, "orderNumber" to orderNumber)

        checkoutTracker.trackEvent(
                event = AnalyticsEvent.CustomEvent(
                        "Payment Failed", orderBundle, getScreenName().name, getPageType().name
                )
        )

        // The tracker gets the payment instruction of the bag after any replacement above.
        checkoutTracker.trackPayPalPurchaseFailed(isForcedPaymentMethod, BagExtensions.getPaymentInstruction(bag), getPageType().name, getScreenName().name)

        // The copy event is only emitted in debug or beta builds.
        if (isDebugEnabled() || isBetaEnabled()) {
            _checkoutEvents.emit(CopyToClipboard(orderId, orderNumber))
        }
    }

    // Every purchase path uses this state, tagged CompletePurchase and keeping the current bag on
    // screen.
    private fun handleCheckoutLoading() {
        val checkoutLoading = CheckoutBagState(
            status = Loading,
            transaction = CompletePurchase,
            bag = bag
        )

        _bagState.value = checkoutLoading
    }

    // Splits a purchase result into the success handler or the error handler.
    private suspend fun handleCheckoutResult(useCaseResult: UseCaseResult<Checkout>) {
        when (useCaseResult) {
            is UseCaseResult.SuccessResult -> handleCheckoutSuccess(useCaseResult.value)
            is UseCaseResult.ErrorResult -> handleCheckoutError(useCaseResult.apiError)
        }
    }

    // A checkout is not final while it still asks for a redirect. redirectType wins first. A plain
    // redirectUrl is followed only for PayPal or credit card payments. Otherwise the order is
    // confirmed. For example, a response with a redirectUrl but another payment method goes
    // straight to confirmation.
    private suspend fun handleCheckoutSuccess(checkout: Checkout) {
        val paymentInstruction: PaymentInstruction? = BagExtensions.getPaymentInstruction(bag)
        val paymentMethod = paymentInstruction?.paymentMethod

        checkout.redirectType?.let { redirectType ->
            return handleRedirect(redirectType, checkout)
        }

        checkout.redirectUrl?.let { redirectUrl ->
            if (PaymentMethodExtensions.isPayPal(paymentMethod) || PaymentMethodExtensions.isCreditCard(paymentMethod)) {
                return handleWebViewRedirect(redirectUrl, checkout.redirectParameters)
            }
        }

        handleCheckoutConfirmation(checkout)
    }

    // Shows a Failed state for the given transaction, keeping the current bag and the error's own
    // message. A TOKEN_EXPIRED error first shows the session snackbar; BAG_PRODUCT_REMOVED first
    // opens the removed-items screen in error mode.
    internal suspend fun handleError(checkoutTransactionType: CheckoutTransactionType, apiError: ApiError?) {
        val paymentError = CheckoutBagState(
            status = Failed(message = apiError?.stringResource),
            transaction = checkoutTransactionType,
            bag = bag
        )
        when (apiError?.apiErrorType) {
            ApiErrorType.TOKEN_EXPIRED -> _checkoutEvents.emit(getExpiredSessionEvent())
            ApiErrorType.BAG_PRODUCT_REMOVED -> _checkoutEvents.emit(OpenRemovedItems(emptyList(), true))
            else -> { }
        }
        _bagState.value = paymentError
    }

    // Stores the bag without running handleBag, so no validation is done and no Success state is
    // emitted here. For PAYPAL and PAYPAL_EXPRESS it goes straight on to adding a PAYPAL
    // instruction; any other method does nothing more.
    private fun handleForcedPaymentInit(paymentMethod: PaymentMethod, bag: Bag) {
        this.bag = bag

        when (paymentMethod) {
            PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS -> {
                val billingAgreement = PaymentInformationExtensions.getExistingBillingAgreement(bag.paymentInstruction)
                val existingAgreement = billingAgreement?.billingAgreement

                // The flag is true only when an existing agreement string is non-empty;
                // updatePayPalPaymentMethod sends the agreement only in that case.
                updatePayPalPaymentMethod(StringExtensions.isNotNullOrEmpty(existingAgreement), existingAgreement)
            }
            else -> { }
        }
    }

    // PROMOTION_OPEN_NAPTCHA opens the naptcha and keeps the code for reSubmitPromotion. A
    // cancelled promotion only drops the code. Any other error drops it and shows the default
    // error. In all three cases handleError then sets the Failed state.
    private suspend fun handlePromotionError(checkoutTransactionType: CheckoutTransactionType, apiError: ApiError?) {
        when (apiError?.apiErrorType) {
            ApiErrorType.PROMOTION_OPEN_NAPTCHA -> _checkoutEvents.emit(OpenNaptcha)
            ApiErrorType.PROMOTION_CANCELLED -> promotion = null
            else -> {
                promotion = null
                _checkoutEvents.emit(ShowDefaultError)
            }
        }
        handleError(checkoutTransactionType = checkoutTransactionType, apiError = apiError)
    }

    // FINGERPRINT and CHALLENGE both become 3DS events, with a missing token or action passed as
    // an empty string. REDIRECT opens the web view with an empty URL when none is given, which
    // leads to the error path. Other types do nothing.
    private suspend fun handleRedirect(redirectType: RedirectType, checkout: Checkout) {
        when (redirectType) {
            RedirectType.FINGERPRINT,
            RedirectType.CHALLENGE -> handleThreeDSRedirect(redirectType, checkout.token ?: "", checkout.action ?: "")
            RedirectType.REDIRECT -> handleWebViewRedirect(checkout.redirectUrl ?: "", checkout.redirectParameters)
            else -> { }
        }
    }

    private suspend fun handleThreeDSRedirect(redirectType: RedirectType, token: String, action: String) {
        // The action arrives Base64-encoded; an undecodable value becomes an empty string
        val formattedParameters: String = runCatching { String(Base64.decode(action, Base64.DEFAULT), Charset.forName("UTF8")) }.getOrElse { "" }
        // The same token and decoded action go into either event; only the redirect type decides
        // which one is emitted.
        val events = if (redirectType == RedirectType.FINGERPRINT) {
            CreateFingerprint(threeDsToken = token, action = formattedParameters)
        } else {
            CreateChallenge(threeDsToken = token, action = formattedParameters)
        }

        _checkoutEvents.emit(events)
    }

    // Always fails the purchase step and keeps the bag. The generic error text is shown only when
    // triggerErrorState is true; otherwise the message is null.
    internal suspend fun onAdyenError(triggerErrorState: Boolean) {
        val error = if (triggerErrorState) StringResource.fromId(R.string.checkout_error_generic) else null
        _bagState.emit(CheckoutBagState(Failed(message = error), CompletePurchase, bag))
    }

    // The bagId is passed on as the payer id, together with the returned parameters.
    internal suspend fun onAdyenSuccess(bagId: String, parameters: HashMap<String, String>) {
        checkoutFromRedirect(bagId, parameters)
    }

    // Any non-empty removedItems list counts, even while orderItems still has items.
    private fun hasRemovedItems(bag: Bag) = bag.removedItems.isNotNullOrEmpty()

    private fun isBetaEnabled() = ApplicationUtils.isBeta

    // True only once a payment method is chosen and then either no billing address is set yet, or
    // the caller marks this as a billing choice that differs from the current one. For example,
    // with PAYPAL set and billing address id "a", a call with ("b", true) gives true and ("a",
    // true) gives false.
    internal fun shouldAlsoUpdateBillingAddress(addressId: String?, isBilling: Boolean, bag: Bag?): Boolean {
        val billingAddress = bag?.billingAddress
        val isSelectedAddress = billingAddress?.id == addressId
        val isCheckoutPaymentStep = bag.paymentInstruction?.paymentMethod != null
        return isCheckoutPaymentStep && (billingAddress == null || (isBilling && !isSelectedAddress))
    }

    // True when the caller allows overriding and the bag's shipping address id differs from
    // addressId; a bag with no shipping address always differs.
    private fun shouldAlsoUpdateShippingAddress(addressId: String?, isShipping: Boolean, bag: Bag?): Boolean {
        val shippingAddress = bag?.shippingAddress
        val isSelectedAddress = shippingAddress?.id == addressId
        return isShipping && !isSelectedAddress
    }

    // A failed country lookup stores -1, the same value as NO_RETURN_WINDOW.
    private suspend fun setReturnWindow() {
        returnWindow = when (val response = getCountryUseCase()) {
            is UseCaseResult.ErrorResult -> -1
            is UseCaseResult.SuccessResult -> response.value.returnWindow
        }
    }

    // Applies the checkout profile to get the first bag. On failure it shows the error and tracks
    // it. On success with a forced method the bag only goes through handleForcedPaymentInit;
    // otherwise it goes through handleBag as InitCheckout.
    private suspend fun initCheckout() {
        val successState = InitCheckout
        _bagState.value = CheckoutBagState(Loading, successState, this.bag)
        when (val response = applyCheckoutProfileUseCase()) {
            is UseCaseResult.ErrorResult -> {
                handleError(successState, response.apiError)
                val pageType = this.getPageType()
                val screenName = this.getScreenName()
                checkoutTracker.trackEvent(AnalyticsEvent.CustomEvent("Apply Checkout Profile Failed", screenName = screenName.name, pageType = pageType.name))
            }
            is UseCaseResult.SuccessResult -> {
                // The return skips handleBag, so the forced path never runs the stock, restriction
                // or address checks at this point.
                forcedPaymentMethod?.let { paymentMethod ->
                    handleForcedPaymentInit(paymentMethod, response.value)
                    return
                } ?: run {
                    handleBag(response.value, successState)
                }
            }
        }
    }

    // A non-blank URL opens the web view after the redirect is tracked. For a GET with query "a=1"
    // on ".../pay", the URL becomes ".../pay?a=1" and no body is sent; a POST keeps the bare URL
    // and sends "a=1" as the body. A blank URL is tracked and handled as a checkout error with no
    // ApiError.
    private suspend fun handleWebViewRedirect(redirectUrl: String, redirectParameters: List<RedirectParameter>) {
        if (redirectUrl.isNotBlank()) {
            val redirectParameter = redirectParameters.getRedirectParameter()
            val queryString = redirectParameter.toQueryString()
            val isPost = redirectParameter.isPost()
            // GET redirects carry the parameters in the URL, POST redirects send them as the body
            val url = if (!isPost && queryString.isNotNullOrEmpty()) "$redirectUrl?$queryString" else redirectUrl
            val postData = if (isPost) queryString else null
            val screenName = getScreenName().name
            checkoutTracker.trackPayPalRedirect(isForcedPaymentMethod, getPageType().name, screenName)
            _checkoutEvents.emit(OpenRedirectWebView(url, postData))
            return
        }
        checkoutTracker.trackEvent(AnalyticsEvent.CustomEvent("Checkout redirectUrl is empty"))
        handleCheckoutError(null)
    }

    // Same Loading, call, then handleBag or handleError pattern as the other bag updates, tagged
    // with the given transaction type.
    private suspend fun updatePaymentInstruction(instruction: UpdatePaymentInstruction, transactionType: CheckoutTransactionType) {
        _bagState.value = CheckoutBagState(Loading, transactionType, this.bag)
        when (val response = paymentInstructionUseCase.updatePaymentInstruction(instruction)) {
            is UseCaseResult.SuccessResult -> handleBag(response.value, transactionType)
            is UseCaseResult.ErrorResult -> handleError(transactionType, response.apiError)
        }
    }

    // Maps the section to its transaction type, so both the Loading and result states are tagged
    // for that section.
    internal suspend fun updateShippingInfo(sectionType: CheckoutSectionType, info: UpdateShippingInfo) {
        val transactionType = getTransactionType(sectionType)
        _bagState.value = CheckoutBagState(Loading, transactionType, this.bag)
        when (val response = updateShippingInfoUseCase(info)) {
            is UseCaseResult.SuccessResult -> handleBag(response.value, transactionType)
            is UseCaseResult.ErrorResult -> handleError(transactionType, response.apiError)
        }
    }

    // Returns the manager's error for an address, or null when the address is absent.
    private fun validateAddress(addressType: AddressType, address: Address?): ApiError? =
        address?.let { addressValidationManager.validate(addressType, it, addressValidation) }

    // Sets the payment Loading state, attaches a default billing address when allowed, and adds
    // the instruction. A success goes through handleBag and is then tracked; a failure goes
    // through handleError. saveCard is stored before the request, whatever the result.
    fun addPaymentInstruction(addPaymentInstruction: AddPaymentInstruction) {
        viewModelScope.launch {
            saveCard = addPaymentInstruction.saveCard
            _bagState.value = CheckoutBagState(Loading, AddPaymentMethod, bag)
            // The default is the bag's billing address, or the shipping address when there is
            // none. It is left off only when the method filters by country and that address is
            // invalid for the current country; otherwise its id is set, or null when there is no
            // address.
            addPaymentInstruction.let { paymentInstruction ->
                val defaultBillingAddress = bag.getBillingAddress() ?: bag.getShippingAddress()
                // The default billing address is only applied when it is valid for the current country
                val paymentInstructionWithValidBillingAddress =
                    if (paymentInstruction.paymentMethod.shouldFilterBillingAddressesByCountry()
                        && defaultBillingAddress?.isCurrentAddressInvalid(currentCountry).orFalse()
                    ) {
                        paymentInstruction
                    } else {
                        paymentInstruction.copy(billingAddressId = defaultBillingAddress?.id)
                    }
                when (val useCaseResult =
                    paymentInstructionUseCase.addPaymentInstruction(paymentInstructionWithValidBillingAddress)) {
                    is UseCaseResult.SuccessResult -> {
                        val successBag = useCaseResult.value
                        handleBag(successBag, AddPaymentMethod)
                        checkoutTracker.trackCheckoutPaymentMethod(
                            paymentInstruction.paymentMethod,
                            successBag,
                            getPageType().name,
                            getScreenName().name,
                            pageTitle.orEmpty()
                        )
                    }
                    is UseCaseResult.ErrorResult -> {
                        handleError(AddPaymentMethod, useCaseResult.apiError)
                    }
                }
            }
        }
    }

    // Builds the footer from the state's bag and not from the stored one. A missing bag gives
    // quantity 0, no previews and a total computed from nulls. Previews take each item's first
    // colour, skip items without one, and keep at most 3; the grand total is adjusted by any store
    // credit amount.
    fun buildCheckoutFooterInformation(checkoutBagState: CheckoutBagState): CheckoutFooterInformation {
        val bag = checkoutBagState.bag
        val storeCredit = bag.getStoreCredit()
        return CheckoutFooterInformation(
            bag?.orderQuantity.orZero(),
            bag?.orderItems?.mapNotNull { it.productDetails?.colours?.firstOrNull() }?.take(MAX_NUMBER_OF_CHECKOUT_FOOTER_PREVIEW_ITEMS).orEmpty(),
            OrderSummaryInformationUtils.getGrandTotal(bag?.grandTotal, storeCredit?.amount),
        )
    }

    // Builds the full list asynchronously from the state plus the current payload fields, and
    // replaces the replayed list that the DDU and promo handlers later adjust.
    fun buildList(checkoutBagState: CheckoutBagState) {
        viewModelScope.launch {
            val items = checkoutFactory.create(
                checkoutBagState = checkoutBagState,
                locale = getLocale(),
                brand = brand,
                returnWindow = returnWindow,
                isGuest = isGuest(),
                hasUserAcceptedDduConsents = hasUserAcceptedDduConsents,
                promotion = promotion,
                forcedPaymentMethod = forcedPaymentMethod,
            )
            _listItems.emit(items)
        }
    }

    // Debug action that emits a confirmation for a fake checkout, using the bag's orderId or a
    // fixed fallback when there is no bag.
    fun debugCompletePurchase() {
        viewModelScope.launch {
            _checkoutEvents.emit(
                OpenCheckoutConfirmation(
                    checkout = Checkout(
                        code = "1.0",
                        orderId = "${bag?.orderId ?: "123456"}",
                        bag = bag
                    )
                )
            )
        }
    }

    // Debug action that drops the bag and shows a failed InitCheckout. Because bag is null again,
    // a later init call reloads.
    fun debugInitFailed() {
        viewModelScope.launch {
            bag = null
            _bagState.value = CheckoutBagState(Failed(), InitCheckout, bag)
        }
    }

    // Debug action that copies the current bag with three error order messages and runs it through
    // handleBag as RefreshCheckout; it does nothing without a bag.
    fun debugRectifier() {
        viewModelScope.launch {
            bag?.copy(
                orderMessages = listOf(
                    OrderMessage(
                        severity = "ERROR",
                        shortMessage = listOf(),
                        code = "PAYMENT_METHOD_INVALID_PRE_ORDER"
                    ),
                    OrderMessage(
                        severity = "ERROR",
                        shortMessage = listOf(),
                        code = "PAYMENT_METHOD_INVALID_COD_LIMIT"
                    ),
                    OrderMessage(
                        severity = "ERROR",
                        shortMessage = listOf(),
                        code = "PAYMENT_METHOD_INVALID_COD_LOCATION"
                    )
                )
            )?.let { handleBag(it, RefreshCheckout) }
        }
    }

    // Debug action that marks every item as removed, skipping items with no product details, and
    // runs the copy through handleBag, which then emits the removed-items event.
    fun debugRemovedItems() {
        viewModelScope.launch {
            bag?.copy(
                orderMessages = listOf(
                    OrderMessage(
                        severity = "WARNING",
                        shortMessage = listOf(),
                        code = "CART_ITEM_OUT_OF_STOCK"
                    )
                ),
                removedItems = bag?.orderItems?.mapNotNull {
                    RemovedItem(partNumber = it.partNumber, productDetails = it.productDetails ?: return@mapNotNull null)
                }.orEmpty()
            )?.let { handleBag(it, RefreshCheckout) }
        }
    }

    // Shows Loading for DeletePromotion, then sends the new bag through handleBag or sends the
    // error through handlePromotionError, which may also clear the stored code.
    fun deletePromotion(promotion: String) {
        viewModelScope.launch {
            val checkoutTransactionType = DeletePromotion
            _bagState.value = CheckoutBagState(Loading, checkoutTransactionType, bag)
            val result = deletePromotionUseCase(promotion)
            if (result is UseCaseResult.SuccessResult) {
                val resultBag = result.value
                handleBag(resultBag, checkoutTransactionType)
            } else if (result is UseCaseResult.ErrorResult) {
                handlePromotionError(checkoutTransactionType, result.apiError)
            }
        }
    }

    // Used as the screen name on every tracking call here.
    fun getScreenName(): ScreenNames = ScreenNames.CheckoutHomepage

    fun getPageType(): PageTypes = PageTypes.Checkout

    // Real rows only when the bag has items and there is no error. For example, 5 items with an
    // error give 5 placeholders, and a bag with no items or no bag gives 3 placeholders.
    fun getCheckoutOrderItems(hasError: Boolean, bag: Bag?): List<CheckoutItemsListItem> {
        return if (bag?.orderItems.isNotNullOrEmpty()) {
            if (hasError) {
                getCheckoutOrderItemPlaceholders(bag?.orderItems?.size ?: MIN_CHECKOUT_ORDER_ITEM_PLACEHOLDER_SIZE)
            } else {
                checkoutOrderItemFactory.create(bag, getCurrentCountry(), getLanguage())
            }
        } else {
            getCheckoutOrderItemPlaceholders(MIN_CHECKOUT_ORDER_ITEM_PLACEHOLDER_SIZE)
        }
    }

    // Read on each call, so a country change is seen by later validation and locale lookups.
    fun getCurrentCountry(): String = countryManager.getCountryIso()

    // The property's own getter would be named getCurrentCountry on the JVM and clash with the
    // function above, so it is renamed.
    @get:JvmName("currentCountryIso")
    private val currentCountry: String get() = getCurrentCountry()

    fun getLanguage(): String = languageManager.getLanguageIsoOrDefault()

    // Builds the locale from the current language and country each time it is called.
    fun getLocale(): Locale = Locale(getLanguage(), getCurrentCountry())

    // pageTitle is always updated, but loading runs only while no bag is stored, so later calls
    // after a successful load do nothing. The return window and address rules are awaited before
    // initCheckout, so the first handleBag already has them.
    fun init(pageTitle: String?) {
        this.pageTitle = pageTitle
        if (bag == null) {
            viewModelScope.launch {
                setReturnWindow()
                getAddressValidation()
                initCheckout()
            }
        }
    }

    fun isDebugEnabled(): Boolean = ApplicationUtils.isDebug()

    // Null when there is no bag or no payment instruction.
    fun getPaymentMethod(): PaymentMethod? {
        return bag.getPaymentInstruction()?.paymentMethod
    }

    // Guest means the session reports no authenticated user; it drives list building and the
    // clearCheckout flag.
    fun isGuest(): Boolean = !sessionHandler.isUserAuthenticated()

    // The requester receives this ViewModel and reports back through onAdyenSuccess or
    // onAdyenError.
    fun onAdyenResult(result: ThreeDSResult) {
        viewModelScope.launch {
            adyenPaymentRequester.handleAdyenResult(result, this@CheckoutViewModel)
        }
    }

    // With no bag this does nothing. Saved billing addresses are limited to the current country
    // only when the payment method filters by country. With no saved, used or shipping-derived
    // address it opens the address form, allowing a country change only when there is no filter;
    // otherwise it opens the billing picker.
    fun onBillingAddressClicked() {
        viewModelScope.launch {
            bag?.let {
                val usedBillingAddress = it.getBillingAddress()
                val shippingAddressForBilling =
                    it.getShippingAddress()?.getShippingAddressForBilling()
                val limitingCountry =
                    if (getPaymentMethod().shouldFilterBillingAddressesByCountry()) {
                        getCurrentCountry()
                    } else {
                        null
                    }
                val savedBillingAddresses = it.addresses.getValidBillingAddresses(limitingCountry)

                if (savedBillingAddresses.isNullOrEmpty() && usedBillingAddress == null && shippingAddressForBilling == null) {
                    _checkoutEvents.emit(
                        OpenAddressForm(
                            isBillingForm = false,
                            allowCountryChange = limitingCountry == null
                        )
                    )
                } else {
                    _checkoutEvents.emit(
                        OpenBillingAddress(
                            addressList = savedBillingAddresses,
                            billingAddress = usedBillingAddress,
                            preferredAddress = shippingAddressForBilling,
                        )
                    )
                }
            }
        }
    }

    // Stores the CVV, then picks one of three paths. A credit card that needs a CVV and has none
    // opens the CVV prompt with the card type's regex. A credit card with a CVV and a card token
    // is authorised with that token. Anything else goes to a plain checkout. The CompleteCheckout
    // is built before the branch, so the CVV prompt path builds it too.
    fun onCompletePurchase(context: Context, cvv: String? = null) {
        this.cvv = cvv
        viewModelScope.launch {
            val paymentInstruction = bag.getPaymentInstruction()
            val paymentMethod: PaymentMethod? = paymentInstruction?.paymentMethod
            val payPalFingerPrint = getPayPalFingerprint(context, paymentInstruction)
            val redirectUrls = getRedirectUrls(bag)
            val completeCheckout = CompleteCheckout(
                hasUserAcceptedDduConsents = hasUserAcceptedDduConsents,
                enableRiskified = enabledRiskified,
                saveCard = saveCard,
                cvv = cvv,
                returnUrl = redirectUrls?.returnUrl,
                cancelUrl = redirectUrls?.cancelUrl,
                bag = bag,
                payPalFingerPrint = payPalFingerPrint,
                paymentMethodHeader = getPaymentMethodHeader(bag),
            )

            val creditCardDetails = paymentInstruction?.creditCardDetails
            val cardToken = paymentInstruction?.creditCardDetails?.cardToken

            // A saved card that needs a CVV asks the user for it before paying
            if (paymentMethod.isCreditCard() && bag?.isCvvRequired == true && cvv.isNullOrEmpty() && creditCardDetails != null) {
                // The regex is null when the bag or the card type has no CVV pattern, and the
                // prompt is then opened without one.
                val cardType = bag?.let { getCardType(it, PaymentType.from(creditCardDetails.card.type)) }
                val regex = cardType?.cvvRegex?.let { Pattern.compile(it) }
                _checkoutEvents.emit(
                    OpenCvv(
                        creditCardDetails = creditCardDetails,
                        cvvRegex = regex,
                    ),
                )
            } else if (paymentMethod.isCreditCard() && cvv.isNotNullOrEmpty()  && cardToken != null) {
                checkoutFromCardAuthorisation(cardToken, cvv, completeCheckout)
            } else {
                checkout(completeCheckout)
            }
        }
    }

    // Stores the new choice at once so the next checkout sends it. The replayed list is adjusted
    // only if one exists; before the first buildList nothing is emitted.
    fun onDduAcceptanceChanged(hasUserAcceptedDduConsents: Boolean) {
        this.hasUserAcceptedDduConsents = hasUserAcceptedDduConsents
        viewModelScope.launch {
            val items = _listItems.replayCache.getOrNull(0) ?: emptyList()
            if (items.isNotEmpty()) {
                _listItems.emit(
                    checkoutFactory.applyDduAcceptanceChange(
                        items,
                        hasUserAcceptedDduConsents,
                        bag,
                    ),
                )
            }
        }
    }

    // Opens packaging and gifting with the bag's current options and gift fields; without a bag
    // nothing happens.
    fun onPackagingAndGiftingClicked() {
        viewModelScope.launch {
            bag?.let { bag ->
                val openFragmentEvent = OpenPackagingAndGifting(
                    packageOptions = BagExtensions.getPackagingOptions(bag),
                    isGift = bag.isGift,
                    packagingOptionType = bag.packagingOptionType,
                    giftLabel = bag.giftLabel,
                    giftMessage = bag.giftMessage,
                )
                _checkoutEvents.emit(openFragmentEvent)
            }
        }
    }

    // Opens payment methods with the bag's payment information, saved cards (empty when none) and
    // current instruction. It then tracks whether the user is adding or editing.
    fun onPaymentMethodsClicked() {
        viewModelScope.launch {
            val bag = bag ?: return@launch
            val paymentInstruction = BagExtensions.getPaymentInstruction(bag)
            val event = OpenPaymentMethods(
                paymentInformation = bag.paymentInformation,
                savedCards = bag.savedCardPayments?.items ?: emptyList(),
                paymentInstruction = paymentInstruction
            )
            _checkoutEvents.emit(event)
            val paymentMethod = paymentInstruction?.paymentMethod
            // UNKNOWN counts the same as no method, so it is tracked as an add.
            val action = if (paymentMethod == null || paymentMethod == PaymentMethod.UNKNOWN) "payment type - add" else "payment type - edit"
            checkoutTracker.trackEvent(
                AnalyticsEvent.CustomGAEvent(
                    "payment type",
                    "checkout",
                    "cart",
                    action,
                    getScreenName().name,
                    getPageType().name,
                    pageTitle ?: ""
                )
            )
        }
    }

    // Stores the code and updates the apply control in the replayed list. Apply is enabled only
    // for non-blank text while the bag state is not Loading, read at the moment of the change.
    // With no list yet, only the code is stored.
    fun onPromoTextChanged(text: String?) {
        promotion = text
        viewModelScope.launch {
            val bag = _listItems.replayCache.getOrNull(0) ?: emptyList()
            if (bag.isNotEmpty()) {
                val promoApplyEnabled = !text.isNullOrBlank() && bagState.value.status != Loading
                val updatedBag = checkoutFactory.applyPromoTextChange(bag, promoApplyEnabled)
                _listItems.emit(updatedBag)
            }
        }
    }

    // Fails the purchase after a redirect page error. When a payment instruction exists, the
    // payment method is re-sent through checkoutUseCase.updatePaymentMethod with the web-view
    // error as its fallback. The stored bag may be replaced from that call's error, and the Failed
    // state is tracked and then emitted.
    fun onRedirectError(hasFailed: Boolean) {
        viewModelScope.launch {
            val wildcardError = ApiError(
                StringResource.fromId(R.string.checkout_webview_error),
                ApiErrorType.UNSPECIFIED
            )
            val redirectPaymentInstruction = BagExtensions.getPaymentInstruction(bag)
            val paymentMethod = redirectPaymentInstruction?.paymentMethod
            val redirectUrls = redirectPaymentInstruction?.let {
                paymentMethod?.let { method ->
                    redirectUrlManager.getRedirectUrls(paymentMethod = method)
                }
            }
            val updatePaymentResult = redirectPaymentInstruction?.let { paymentInstruction ->
                checkoutUseCase.updatePaymentMethod(
                    wildcardError,
                    paymentInstruction,
                    saveCard,
                    BagExtensions.cvvEntered(bag),
                    redirectUrls?.returnUrl,
                    redirectUrls?.cancelUrl
                )
            }
            // With hasFailed the web-view error text is shown. Otherwise the update's error text
            // is shown, unless it equals the web-view text, in which case no message is shown. A
            // missing update result or error also gives no message.
            val error = if (hasFailed) wildcardError.stringResource else updatePaymentResult?.let { result ->
                result.apiError?.stringResource.takeIf { it != wildcardError.stringResource }
            }
            // The failed payment response may carry an updated bag
            bag = (updatePaymentResult?.apiError?.extraParameters?.get("CHECKOUT_PAYMENT_FAILED_BAG") as? Bag) ?: bag
            // The purchase is marked failed. The bag used is the one possibly replaced from the
            // failure response just above.
            val updatedBagState = CheckoutBagState(
                status = Failed(message = error),
                transaction = CompletePurchase,
                bag = bag
            )
            checkoutTracker.trackPayPalRedirectError(
                isForcedPaymentMethod,
                hasFailed,
                getPageType().name,
                getScreenName().name
            )
            _bagState.emit(updatedBagState)
        }
    }

    // Runs the redirect completion in viewModelScope with this ViewModel's tracker.
    fun onRedirectSuccess(params: Map<String, String>) {
        viewModelScope.launch {
            checkoutRedirectSuccess(params, checkoutTracker)
        }
    }

    // With no bag this does nothing. The address form opens as a dialog only when no saved address
    // is valid for the current country and the current one is invalid, where a missing current
    // address counts as invalid. Otherwise the shipping picker opens with the valid list and both
    // current addresses.
    fun onShippingAddressClicked() {
        viewModelScope.launch {
            val bag = bag ?: return@launch
            val shippingAddress = BagExtensions.getShippingAddress(bag)
            val validAddresses = AddressExtensions.getValidShippingAddresses(bag.addresses, currentCountry)
            val isCurrentAddressInvalid = shippingAddress?.let {
                AddressExtensions.isCurrentAddressInvalid(address = it, currentCountry = currentCountry)
            }.orTrue()

            val openFragmentEvent = if (validAddresses.isEmpty() && isCurrentAddressInvalid) {
                OpenAddressForm(
                    openAsDialog = true,
                    forceAdd = false
                )
            } else {
                OpenShippingAddress(
                    addresses = validAddresses,
                    currentAddress = shippingAddress,
                    billingAddress = BagExtensions.getBillingAddress(bag)
                )
            }
            _checkoutEvents.emit(openFragmentEvent)
            val action = if (BagExtensions.getShippingAddress(bag) != null) "shipping address - edit" else "shipping address - add"
            checkoutTracker.trackEvent(
                AnalyticsEvent.CustomGAEvent(
                    "shipping_address",
                    "checkout",
                    "cart",
                    action,
                    getScreenName().name,
                    getPageType().name,
                    pageTitle ?: ""
                )
            )
        }
    }

    // Passes the whole bag to the shipping method screen and tracks an add or an edit depending on
    // whether a method is already set.
    fun onShippingMethodClicked() {
        viewModelScope.launch {
            val bag = bag ?: return@launch
            _checkoutEvents.emit(OpenShippingMethod(bag))

            val eventAction = if (bag.getShippingMethod() != null) "shipping options - edit" else "shipping options - add"

            checkoutTracker.trackEvent(
                AnalyticsEvent.CustomGAEvent(
                        "shipping options",
                        "checkout",
                        "cart",
                        eventAction,
                        getScreenName().name,
                        getPageType().name,
                        pageTitle.orEmpty()
                )
            )
        }
    }

    // Sends the stored code again with the naptcha token; an empty code is sent when none is
    // stored.
    fun reSubmitPromotion(context: Context, naptchaToken: String) {
        setPromotion(context, promotion.orEmpty(), naptchaToken)
    }

    // Recalculates the order as RefreshCheckout. clearOrderMessages is passed straight to the use
    // case.
    fun refreshBag(clearOrderMessages: Boolean = false) {
        viewModelScope.launch {
            _bagState.value = CheckoutBagState(Loading, RefreshCheckout, bag)
            when (val result = orderCalculateUseCase(clearOrderMessages)) {
                is UseCaseResult.SuccessResult -> handleBag(result.value, RefreshCheckout)
                is UseCaseResult.ErrorResult -> handleError(RefreshCheckout, result.apiError)
            }
        }
    }

    // Redirect URLs are looked up for the bag's current payment method, not for PAYPAL, even
    // though the instruction added is PAYPAL.
    fun saveBillingAgreement(saveBillingAgreement: Boolean) {
        viewModelScope.launch {
            val redirectUrls = redirectUrlManager.getRedirectUrls(getPaymentMethod())
            val instruction = AddPaymentInstruction(
                    paymentMethod = PaymentMethod.PAYPAL,
                    saveBillingAgreementPayment = saveBillingAgreement,
                    returnUrl = redirectUrls?.returnUrl,
                    cancelUrl = redirectUrls?.cancelUrl
            )

            addPaymentInstruction(instruction)
        }
    }

    // Stores the code before the launch so the UI and reSubmitPromotion see it at once. On success
    // the code is cleared before handleBag; errors go through handlePromotionError.
    fun setPromotion(context: Context, promotion: String, naptchaToken: String? = null) {
        this.promotion = promotion

        viewModelScope.launch {
            _bagState.value = CheckoutBagState(Loading, SetPromotion, bag)
            val result = setPromotionUseCase(context, promotion, pageTitle, getScreenName(), getPageType(), naptchaToken)
            when (result) {
                is UseCaseResult.SuccessResult -> {
                    this@CheckoutViewModel.promotion = null
                    handleBag(result.value, SetPromotion)
                }

                is UseCaseResult.ErrorResult -> handlePromotionError(SetPromotion, result.apiError)
            }
        }
    }

    // Sends three events for one back press: the back tap, the forced-payment back press, and the
    // checkout exit.
    fun trackBackPressed() {
        checkoutTracker.trackEvent(AnalyticsEvent.CustomGAEvent(
                "back_from_checkout",
                "checkout",
                "cart",
                "back",
                getScreenName().name,
                getPageType().name,
                pageTitle.orEmpty()
        ))

        checkoutTracker.trackPayPalBackPressed(isForcedPaymentMethod, getPageType().name, getScreenName().name, pageTitle.orEmpty())

        checkoutTracker.trackEvent(
                AnalyticsEvent.OptimizelyEvent(
                        OptimizelyEvent.CHECKOUT_EXIT,
                        getScreenName().name,
                        getPageType().name,
                        pageTitle.orEmpty()
                )
        )
    }

    // Reports a user interaction, flagged when the screen came from a forced payment method.
    fun trackInteraction() {
        checkoutTracker.trackInteraction(
                isComingFromForcedPayPal = isForcedPaymentMethod,
                getPageType().name,
                getScreenName().name
        )
    }

    fun trackPackagingAndGiftingClicked() {
        checkoutTracker.trackEvent(
                AnalyticsEvent.OptimizelyEvent(
                        OptimizelyEvent.CHECKOUT_STEP_THREE,
                        getScreenName().name,
                        getPageType().name,
                        pageTitle.orEmpty()
                )
        )
    }

    fun trackPaymentMethodsClicked() {
        checkoutTracker.trackEvent(
                AnalyticsEvent.OptimizelyEvent(
                        OptimizelyEvent.CHECKOUT_STEP_FOUR,
                        getScreenName().name,
                        getPageType().name,
                        pageTitle.orEmpty()
                )
        )
    }

    // Tracks the purchase with the current bag's payment instruction, which may be null.
    fun trackPurchase() {
        checkoutTracker.trackPayPalPurchase(isForcedPaymentMethod, bag.getPaymentInstruction(), getPageType().name, getScreenName().name)
    }

    fun trackPurchaseButtonClicked() {
        checkoutTracker.trackEvent(AnalyticsEvent.CustomGAEvent(
                "purchase_now",
                "checkout",
                "cart",
                "purchase now",
                getScreenName().name,
                getPageType().name,
                pageTitle.orEmpty()
        ))
    }

    // fragmentClassName identifies which fragment is on screen for this screen name and page type.
    fun trackScreen(fragmentClassName: String) {
        checkoutTracker.trackScreen(getScreenName().name, getPageType().name, fragmentClassName, pageTitle.orEmpty())
    }

    // Like onShippingAddressClicked's tracking, "edit" when a shipping address exists, plus the
    // step-one event.
    fun trackShippingAddressClicked() {
        val eventAction = if (bag?.getShippingAddress() != null) "shipping address - edit" else "shipping address - add"

        checkoutTracker.trackEvent(
                AnalyticsEvent.CustomGAEvent(
                        "shipping_address",
                        "checkout",
                        "cart",
                        eventAction,
                        getScreenName().name,
                        getPageType().name,
                        pageTitle.orEmpty()
                )
        )

        checkoutTracker.trackEvent(
                AnalyticsEvent.OptimizelyEvent(
                        OptimizelyEvent.CHECKOUT_STEP_ONE,
                        getScreenName().name,
                        getPageType().name,
                        pageTitle.orEmpty()
                )
        )
    }

    // Sends the add or edit shipping-options label, plus the step-two event.
    fun trackShippingMethodClicked() {
        checkoutTracker.trackEvent(AnalyticsEvent.CustomGAEvent(
                "shipping options",
                "checkout",
                "cart",
                getShippingMethodAnalyticsLabel(),
                getScreenName().name,
                getPageType().name,
                pageTitle.orEmpty()
        ))

        checkoutTracker.trackEvent(
                AnalyticsEvent.OptimizelyEvent(
                        OptimizelyEvent.CHECKOUT_STEP_TWO,
                        getScreenName().name,
                        getPageType().name,
                        pageTitle.orEmpty()
                )
        )
    }

    // Nothing happens unless a payment method is set, addressId is non-empty, and it differs from
    // the current billing address id. On success, if the shipping address should follow, the new
    // bag is stored and updateShippingAddress is started without handleBag, so the state stays
    // Loading until that update finishes. Otherwise the bag goes through handleBag as
    // AddBillingAddress.
    fun updateBillingAddress(addressId: String?, shouldOverrideAddress: Boolean = false) {
        viewModelScope.launch {
            val currentPm = bag.getPaymentInstruction()?.paymentMethod
            val currentBillingAddressId = bag.getBillingAddress()?.id

            if (currentPm != null && addressId.isNotNullOrEmpty() && currentBillingAddressId != addressId) {
                val updatePaymentInstruction = UpdatePaymentInstruction(
                    paymentMethod = currentPm,
                    billingAddressId = addressId,
                )
                val transactionType = AddBillingAddress
                _bagState.value = CheckoutBagState(status = Loading, transaction = transactionType, bag = bag)

                when (val result = paymentInstructionUseCase.updatePaymentInstruction(updatePaymentInstruction)) {
                    is UseCaseResult.SuccessResult -> {
                        val bag = result.value
                        // Uses the bag returned by the update, not the old one, to compare the
                        // shipping address id.
                        if (shouldAlsoUpdateShippingAddress(addressId, shouldOverrideAddress, result.value)) {
                            this@CheckoutViewModel.bag = bag
                            updateShippingAddress(addressId)
                        } else {
                            handleBag(bag, transactionType)
                        }
                    }
                    is UseCaseResult.ErrorResult -> handleError(transactionType, result.apiError)
                }
            }
        }
    }

    // Forwards the chosen options to updatePackagingAndGiftingOptionsWork together with this
    // ViewModel.
    fun updatePackagingAndGiftingOptions(
        packagingOptionType: PackagingOptionType?,
        isGift: Boolean?,
        giftLabel: String?,
        giftMessage: String?,
    ) {
        viewModelScope.launch {
            updatePackagingAndGiftingOptionsWork(
                packagingOptionType = packagingOptionType,
                isGift = isGift,
                giftLabel = giftLabel,
                giftMessage = giftMessage,
                viewModel = this@CheckoutViewModel,
            )
        }
    }

    // The cancelUrl argument is sent as billingAgreement, not as a URL. Redirect URLs are looked
    // up for the bag's current payment method.
    fun updatePayPalPaymentMethod(useReturnUrl: Boolean, cancelUrl: String?) {
        val redirectUrls = redirectUrlManager.getRedirectUrls(getPaymentMethod())
        // The billing agreement is sent only when useReturnUrl is true. The two URLs are null when
        // the manager returns no redirect URLs.
        val cancel = if (useReturnUrl) cancelUrl else null
        val addPaymentInstruction = AddPaymentInstruction(
            paymentMethod = PaymentMethod.PAYPAL,
            returnUrl = redirectUrls?.returnUrl,
            cancelUrl = redirectUrls?.cancelUrl,
            billingAgreement = cancel,
        )
        addPaymentInstruction(addPaymentInstruction)
    }

    // Forwards to updateShippingAddressWork with this ViewModel; shouldOverrideAddress defaults to
    // false.
    fun updateShippingAddress(addressId: String?, shouldOverrideAddress: Boolean = false) {
        viewModelScope.launch {
            updateShippingAddressWork(
                addressId = addressId,
                viewModel = this@CheckoutViewModel,
                shouldOverrideAddress = shouldOverrideAddress,
            )
        }
    }

    // An empty selection does nothing. Tracking runs after updateShippingInfo returns, so it
    // reports the bag stored by handleBag on success, or the unchanged bag on error.
    fun updateShippingMethod(shipmentStores: HashMap<ShipmentType, ShipmentStore>) {
        if (shipmentStores.isNotEmpty()) {
            viewModelScope.launch {
                val shippingInfo = updateShippingInfoRequestMapper.get(shipmentStores)
                updateShippingInfo(CheckoutSectionType.ShippingMethod, shippingInfo)
                checkoutTracker.trackCheckoutShippingMethod(bag, getPageType().name, getScreenName().name, pageTitle ?: "")
            }
        }
    }

    // Nothing is reloaded here when the connection returns.
    override fun reloadOnReconnect() = Unit

    companion object {
        /**
         * Upper limit for the colour previews in the footer.
         */
        const val MAX_NUMBER_OF_CHECKOUT_FOOTER_PREVIEW_ITEMS = 3
        /**
         * Placeholder count used when the bag has no items.
         */
        const val MIN_CHECKOUT_ORDER_ITEM_PLACEHOLDER_SIZE = 3

        /**
         * Marks an unknown return window; setReturnWindow stores the same value on error.
         */
        private const val NO_RETURN_WINDOW = -1

        private const val CHECKOUT = "CHECKOUT"
        private const val TOKEN_TYPE = "tokenType"
        private const val TOKEN_TYPE_CHALLENGE = "challenge"
        private const val UTF_8 = "UTF8"
        /**
         * Key in the redirect parameters whose value becomes the payer id.
         */
        private const val PAY_PAL_PAYER_ID = "PayerID"
        private const val TOKEN_TYPE_FINGERPRINT = "fingerprint"
    }
}
