package com.dranelix.android.base.ui.checkout.landing.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.core.adyen.ThreeDSResult
import com.dranelix.android.base.ui.checkout.checkoutitems.item.CheckoutOrderItemFactory
import com.dranelix.android.base.ui.checkout.checkoutitems.model.CheckoutItemsListItem
import com.dranelix.android.base.ui.checkout.landing.item.CheckoutFactory
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutListItem
import com.dranelix.android.base.ui.checkout.landing.model.DeletePromotion
import com.dranelix.android.base.ui.checkout.landing.model.Loading
import com.dranelix.android.base.ui.checkout.landing.model.OpenAddressForm
import com.dranelix.android.base.ui.checkout.landing.model.OpenBillingAddress
import com.dranelix.android.base.ui.checkout.landing.model.OpenCvv
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.PaymentType
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.account.addressbook.extensions.getShippingAddressForBilling
import com.dranelix.domain.account.addressbook.extensions.getValidBillingAddresses
import com.dranelix.domain.bag.extensions.getBillingAddress
import com.dranelix.domain.bag.extensions.getCardType
import com.dranelix.domain.bag.extensions.getPaymentInstruction
import com.dranelix.domain.bag.extensions.getPaymentMethodHeader
import com.dranelix.domain.bag.extensions.getShippingAddress
import com.dranelix.domain.bag.extensions.isCreditCard
import com.dranelix.domain.bag.extensions.shouldFilterBillingAddressesByCountry
import com.dranelix.domain.bag.usecase.DeletePromotionUseCase
import com.dranelix.domain.checkout.model.CompleteCheckout
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.session.repository.SessionHandler
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val deletePromotionUseCase: DeletePromotionUseCase,
    riskifiedFeature: Feature,
    private val checkoutFactory: CheckoutFactory,
    private val checkoutOrderItemFactory: CheckoutOrderItemFactory,
    private val adyenPaymentRequester: AdyenPaymentRequester,
    private val countryManager: CountryManager,
    private val languageManager: LanguageManager,
    private val sessionHandler: SessionHandler,
) : BaseViewModel() {

    private val _bagState = MutableStateFlow(CheckoutBagState())
    /**
     * replay = 1 keeps the last emitted list in replayCache, which onDduAcceptanceChanged reads
     * back to rebuild the list instead of regenerating it from the bag.
     */
    private val _listItems = MutableSharedFlow<List<CheckoutListItem>>(replay = 1)
    /**
     * With no replay, an event emitted while nothing collects is dropped; the single extra slot
     * lets emit return without waiting for a slow collector.
     */
    private val _checkoutEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    /**
     * Stays null until a checkout load sets it, and init uses that to start loading only once.
     */
    private var bag: Bag? = null
    private var cvv: String? = null
    private var pageTitle: String? = null
    private var hasUserAcceptedDduConsents = false
    /**
     * Read once when the view model is created, so later changes to the feature flag do not affect
     * this checkout.
     */
    private val enabledRiskified: Boolean = riskifiedFeature.enabled
    private var saveCard = false

    fun deletePromotion(promotion: String) {
        viewModelScope.launch {
            val checkoutTransactionType = DeletePromotion
            // The loading state carries the current bag so the screen can keep showing it while
            // the promotion is removed.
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

    fun getScreenName(): ScreenNames = ScreenNames.CheckoutHomepage

    fun getPageType(): PageTypes = PageTypes.Checkout

    fun getCheckoutOrderItems(hasError: Boolean, bag: Bag?): List<CheckoutItemsListItem> {
        // With order items present but an error, one placeholder is shown per item; with no bag or
        // no items, three placeholders are shown.
        return if (bag?.orderItems.isNotNullOrEmpty()) {
            if (hasError) {
                getCheckoutOrderItemPlaceholders(bag?.orderItems?.size ?: 3)
            } else {
                checkoutOrderItemFactory.create(bag, getCurrentCountry(), getLanguage())
            }
        } else {
            getCheckoutOrderItemPlaceholders(3)
        }
    }

    fun getCurrentCountry(): String = countryManager.getCountryIso()

    fun getLanguage(): String = languageManager.getLanguageIsoOrDefault()

    /**
     * Built from the language and country ISO codes, for example "en" and "GB" give en_GB.
     */
    fun getLocale(): Locale = Locale(getLanguage(), getCurrentCountry())

    /**
     * The page title is always updated, but loading only starts while no bag has been set, so
     * repeated calls do not reload.
     */
    fun init(pageTitle: String?) {
        this.pageTitle = pageTitle
        if (bag == null) {
            viewModelScope.launch {
                // These run one after another in the same coroutine.
                setReturnWindow()
                getAddressValidation()
                initCheckout()
            }
        }
    }

    fun isDebugEnabled(): Boolean = ApplicationUtils.isDebug()

    fun getPaymentMethod(): PaymentMethod? {
        return getPaymentInstruction(bag)?.paymentMethod
    }

    fun isGuest(): Boolean = !sessionHandler.isUserAuthenticated()

    fun onAdyenResult(result: ThreeDSResult) {
        viewModelScope.launch {
            adyenPaymentRequester.handleAdyenResult(result, this@CheckoutViewModel)
        }
    }

    fun onBillingAddressClicked() {
        viewModelScope.launch {
            bag?.let {
                val usedBillingAddress = it.getBillingAddress()
                val shippingAddressForBilling =
                    it.getShippingAddress()?.getShippingAddressForBilling()
                // When the payment method restricts billing addresses by country, only addresses
                // in the current country are offered and the form may not change country.
                val limitingCountry =
                    if (getPaymentMethod().shouldFilterBillingAddressesByCountry()) {
                        getCurrentCountry()
                    } else {
                        null
                    }
                val savedBillingAddresses = it.addresses.getValidBillingAddresses(limitingCountry)

                // The empty address form opens only when there is no saved billing address, no
                // billing address on the bag and no shipping address usable for billing.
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

    fun onCompletePurchase(context: Context, cvv: String?) {
        // Stored before the coroutine starts.
        this.cvv = cvv
        viewModelScope.launch {
            val paymentInstruction = getPaymentInstruction(bag)
            val paymentMethod: PaymentMethod? = paymentInstruction?.paymentMethod
            val payPalFingerPrint = getPayPalFingerprint(context, paymentInstruction)
            val redirectUrls = getRedirectUrls(bag)
            val completeCheckout = CompleteCheckout(
                duduAccepted = hasUserAcceptedDduConsents,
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
                // If no card type matches or it has no CVV pattern, the regex is null.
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

    fun onDduAcceptanceChanged(hasUserAcceptedDduConsents: Boolean) {
        // The consent is recorded even if the list has not loaded yet, so the next checkout still
        // sends it.
        this.hasUserAcceptedDduConsents = hasUserAcceptedDduConsents
        viewModelScope.launch {
            val items = _listItems.replayCache.getOrNull(0) ?: emptyList()
            // The list is re-emitted only when one has already been shown.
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

}
