package com.dranelix.android.base.ui.checkout.landing.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.checkout.landing.item.CheckoutFactory
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutListItem
import com.dranelix.android.base.ui.checkout.landing.model.CompletePurchase
import com.dranelix.android.base.ui.checkout.landing.model.Failed
import com.dranelix.android.base.ui.checkout.landing.model.Loading
import com.dranelix.android.base.ui.checkout.landing.model.OpenAddressForm
import com.dranelix.android.base.ui.checkout.landing.model.OpenPackagingAndGifting
import com.dranelix.android.base.ui.checkout.landing.model.OpenPaymentMethods
import com.dranelix.android.base.ui.checkout.landing.model.OpenShippingAddress
import com.dranelix.android.base.ui.checkout.utils.CheckoutRedirectUrlManager
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiErrorType
import com.dranelix.core.extensions.orTrue
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.account.addressbook.extensions.AddressExtensions
import com.dranelix.domain.bag.extensions.BagExtensions
import com.dranelix.domain.checkout.usecase.CheckoutUseCase
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val checkoutUseCase: CheckoutUseCase,
    private val checkoutFactory: CheckoutFactory,
    private val redirectUrlManager: CheckoutRedirectUrlManager,
    private val checkoutTracker: CheckoutTracker,
) : BaseViewModel() {

    var bag: Bag? = null
    var pageTitle: String? = null

    private val isForcedPaymentMethod: Boolean = false
    private var promotion: String? = null
    private var saveCard: Boolean = false
    private val _bagState: MutableStateFlow<CheckoutBagState> = MutableStateFlow(Loading.toBagState())
    /**
     * replay = 1 keeps the latest list in replayCache, so onPromoTextChanged can rebuild it
     * without a separate copy.
     */
    private val _listItems = MutableSharedFlow<List<CheckoutListItem>>(replay = 1)
    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private val _checkoutEvents = MutableSharedFlow<Any>()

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

    fun onPaymentMethodsClicked() {
        viewModelScope.launch {
            // Without a bag, no event is emitted and nothing is tracked.
            val bag = bag ?: return@launch
            val paymentInstruction = BagExtensions.getPaymentInstruction(bag)
            val event = OpenPaymentMethods(
                paymentInformation = bag.paymentInformation,
                savedCards = bag.savedCardPayments?.items ?: emptyList(),
                paymentInstruction = paymentInstruction
            )
            _checkoutEvents.emit(event)
            val paymentMethod = paymentInstruction?.paymentMethod
            // UNKNOWN counts as no payment method, so it is tracked as an add.
            val action = if (paymentMethod == null || paymentMethod == PaymentMethod.UNKNOWN) "payment type - add" else "payment type - edit"
            checkoutTracker.trackEvent(
                AnalyticsEvent.CustomGAEvent(
                    "payment type",
                    "checkout",
                    "cart",
                    action,
                    screenName.name,
                    pageType.name,
                    pageTitle ?: ""
                )
            )
        }
    }

    fun onPromoTextChanged(text: String) {
        promotion = text
        viewModelScope.launch {
            // If no list has been emitted yet, nothing is re-emitted. The promotion text above is
            // still stored.
            val bag = _listItems.replayCache.getOrNull(0) ?: emptyList()
            if (bag.isNotEmpty()) {
                // The apply action is enabled only for non-blank text and while the page is not
                // loading. For example, "   " gives false.
                val promoApplyEnabled = !text.isBlank() && bagState.value.status != Loading
                val updatedBag = checkoutFactory.applyPromoTextChange(bag, promoApplyEnabled)
                _listItems.emit(updatedBag)
            }
        }
    }

    fun onRedirectError(hasFailed: Boolean) {
        viewModelScope.launch {
            val wildcardError = ApiError(
                StringResource.fromId(R.string.checkout_webview_error),
                ApiErrorType.UNSPECIFIED
            )
            val redirectPaymentInstruction = BagExtensions.getPaymentInstruction(bag)
            val paymentMethod = redirectPaymentInstruction?.paymentMethod
            // Redirect URLs are looked up only when the instruction has a payment method.
            // Otherwise the return and cancel URLs are passed as null.
            val redirectUrls = redirectPaymentInstruction?.let {
                paymentMethod?.let { method ->
                    redirectUrlManager.getRedirectUrls(paymentMethod = method)
                }
            }
            // With no payment instruction, updatePaymentMethod is not called and the result stays
            // null, so no error can come from it and the bag is not replaced.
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
            // When hasFailed is false, an API error whose message equals the wildcard message
            // becomes null, so Failed then carries no message. A missing result also gives null.
            val error = if (hasFailed) wildcardError.stringResource else updatePaymentResult?.let { result ->
                result.apiError?.stringResource.takeIf { it != wildcardError.stringResource }
            }
            // The failed payment response may carry an updated bag
            bag = (updatePaymentResult?.apiError?.extraParameters?.get("CHECKOUT_PAYMENT_FAILED_BAG") as? Bag) ?: bag
            // Payment methods are marked failed while the page status stays CompletePurchase. The
            // bag used is the one possibly replaced from the failure response just above.
            val updatedBagState = CheckoutBagState(
                paymentMethodsStatus = Failed(error = error),
                status = CompletePurchase,
                bag = bag
            )
            checkoutTracker.trackPayPalRedirectError(
                isForcedPaymentMethod,
                hasFailed,
                pageType.name,
                screenName.name
            )
            _bagState.emit(updatedBagState)
        }
    }

    fun onRedirectSuccess(params: Map<String, String>) {
        viewModelScope.launch {
            checkoutRedirectSuccess(params, checkoutTracker)
        }
    }

    fun onShippingAddressClicked() {
        viewModelScope.launch {
            val bag = bag ?: return@launch
            val shippingAddress = BagExtensions.getShippingAddress(bag)
            val validAddresses = AddressExtensions.getValidShippingAddresses(bag.addresses, currentCountry)
            val isCurrentAddressInvalid = shippingAddress?.let {
                AddressExtensions.isCurrentAddressInvalid(address = it, currentCountry = currentCountry)
            }.orTrue()

            // The add form opens only when no saved address is valid for the current country and
            // the current address is missing or invalid. orTrue treats a missing address as
            // invalid.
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
            // The tracked action depends only on whether a shipping address exists, not on whether
            // it is valid.
            val action = if (BagExtensions.getShippingAddress(bag) != null) "shipping address - edit" else "shipping address - add"
            checkoutTracker.trackEvent(
                AnalyticsEvent.CustomGAEvent(
                    "shipping_address",
                    "checkout",
                    "cart",
                    action,
                    screenName.name,
                    pageType.name,
                    pageTitle ?: ""
                )
            )
        }
    }
}
