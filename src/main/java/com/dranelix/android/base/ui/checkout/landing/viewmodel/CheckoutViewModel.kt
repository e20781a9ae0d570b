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

/**
 * Checkout screen state: the bag, list items and one-off events, plus the payload fields sent when
 * an order is completed.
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
    internal lateinit var bag: Bag

    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    internal lateinit var pageTitle: String

    /* Checkout order summary */
    internal val _bagState: MutableStateFlow<CheckoutBagState>

    /* List items, replaying the latest one */
    private val _listItems: MutableSharedFlow<List<Any>> = FlowFactory.singleEvent(1)

    /* One-off checkout events */
    private val _checkoutEvents: MutableSharedFlow<Any> = FlowFactory.singleEvent()

    /* Checkout payload */
    private var cvv: String? = null
    private var hasUserAcceptedDduConsents: Boolean = false
    private var promotion: String? = null
    private var saveCard: Boolean = false

    /* Checkout address validation */
    private var returnWindow: Int = NO_RETURN_WINDOW
    // Stays empty until validation fields are assigned.
    private var addressValidation: List<CountryAddressFields> = emptyList()

    /* Checkout params*/
    private val forcedPaymentMethod: PaymentMethod? = savedStateHandle.get<PaymentMethod>("FORCED_PAYMENT_METHOD")

    // Must stay declared above the init block, because property initialisers and init blocks run
    // in source order.
    private val initialBagState = CheckoutBagState(
        bagRequest = Loading,
        action = InitCheckout,
    )

    // Read once at construction, so a toggle change later does not affect this instance.
    private val enabledRiskified: Boolean = FeatureToggleUtils.enableRiskified()
    private val isForcedPaymentMethod: Boolean = forcedPaymentMethod != null

    init {
        // Starts as Loading with InitCheckout. If the init block moved above initialBagState, this
        // would read null.
        _bagState = MutableStateFlow(initialBagState)

        // Fires only when the screen was opened with a forced payment method. The event name is
        // the same whichever method was forced.
        if (forcedPaymentMethod != null) {
            val pageTypeName = pageType.name
            val screenNameValue = screenName.name
            val event = AnalyticsEvent.CustomEvent(
                eventName = "checkout_paypal_open",
                screenName = screenNameValue,
                pageType = pageTypeName,
            )
            checkoutTracker.trackEvent(event)
        }
    }

    // An empty orderItems list is treated as every item being out of stock.
    private fun allItemsOutOfStock(bag: Bag) = bag.orderItems.isEmpty()

    private suspend fun checkout(checkout: CompleteCheckout) {
        // Loading is emitted before the use case suspends, so the UI shows progress for the whole
        // call.
        handleCheckoutLoading()
        handleCheckoutResult(checkoutUseCase(checkout))
    }

    private suspend fun checkoutFromCardAuthorisation(
        authorisationId: String,
        token: String,
        checkout: CompleteCheckout
    ) {
        handleCheckoutLoading()
        handleCheckoutResult(checkoutFromCardAuthorisationUseCase(authorisationId, token, checkout))
    }

    // Reads the lateinit bag, so this throws if called before a bag is assigned.
    private suspend fun checkoutFromRedirect(
        payerId: String? = null,
        redirectParameters: Map<String, String>? = null
    ) {
        val paymentInstruction = bag.paymentInstruction
        // With no payment instruction on the bag, UNKNOWN is sent instead of failing here.
        val paymentMethod = paymentInstruction?.paymentMethod ?: PaymentMethod.UNKNOWN
        val updatePaymentInstruction = UpdatePaymentInstruction(
            paymentMethod = paymentMethod,
            payerID = payerId,
            redirectUrlOperationParameters = redirectParameters
        )

        // When no redirect URLs are available, returnUrl and cancelUrl are sent as null.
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

        handleCheckoutLoading()
        handleCheckoutResult(checkoutFromRedirectUseCase(updatePaymentInstruction, checkout))
    }

    companion object {
        const val MAX_NUMBER_OF_CHECKOUT_FOOTER_PREVIEW_ITEMS = 3
        const val MIN_CHECKOUT_ORDER_ITEM_PLACEHOLDER_SIZE = 3

        /**
         * A negative sentinel, because a real return window is never below zero.
         */
        private const val NO_RETURN_WINDOW = -1

        private const val CHECKOUT = "CHECKOUT"
        private const val TOKEN_TYPE = "tokenType"
        private const val TOKEN_TYPE_CHALLENGE = "challenge"
        private const val UTF_8 = "UTF8"
        private const val PAY_PAL_PAYER_ID = "PayerID"
        private const val TOKEN_TYPE_FINGERPRINT = "fingerprint"
    }
}
