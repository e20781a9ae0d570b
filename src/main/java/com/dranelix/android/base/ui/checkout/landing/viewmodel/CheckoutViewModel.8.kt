package com.dranelix.android.base.ui.checkout.landing.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.optimizely.OptimizelyEvent
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.Loading
import com.dranelix.android.base.ui.checkout.landing.model.OpenShippingMethod
import com.dranelix.android.base.ui.checkout.landing.model.RefreshCheckout
import com.dranelix.android.base.ui.checkout.landing.model.SetPromotion
import com.dranelix.android.base.ui.checkout.utils.CheckoutRedirectUrlManager
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.domain.bag.extensions.getPaymentInstruction
import com.dranelix.domain.bag.extensions.getShippingAddress
import com.dranelix.domain.bag.extensions.getShippingMethod
import com.dranelix.domain.bag.usecase.OrderCalculateUseCase
import com.dranelix.domain.bag.usecase.SetPromotionUseCase
import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the last loaded bag and any promotion still waiting to succeed. Network calls run in
 * viewModelScope, and their results go through handleBag or the error handlers.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
        private val orderCalculateUseCase: OrderCalculateUseCase,
        private val setPromotionUseCase: SetPromotionUseCase,
        private val redirectUrlManager: CheckoutRedirectUrlManager,
        internal val checkoutTracker: CheckoutTracker
) : BaseViewModel() {

    fun onShippingMethodClicked() {
        viewModelScope.launch {
            // Without a loaded bag, neither the navigation event nor the tracking is sent.
            val bag = bag ?: return@launch
            // Sent before tracking. Because emit suspends until collectors receive the event,
            // tracking follows delivery.
            _checkoutEvents.emit(OpenShippingMethod(bag))

            // "edit" when the bag already has a shipping method, "add" otherwise.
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

    internal var bag: Bag? = null

    private var promotion: String? = null
    /**
     * Resends the last promotion that has not yet succeeded; with none stored it sends an empty
     * string.
     */
    fun reSubmitPromotion(context: Context, naptchaToken: String) {
        setPromotion(context, promotion.orEmpty(), naptchaToken)
    }

    internal var pageTitle: String? = null
    /**
     * Evaluated once when the view model is built, so PayPal tracking keeps this value even if the
     * payment method changes later.
     */
    private val isForcedPaymentMethod: Boolean = getPaymentMethod() == PaymentMethod.PAYPAL

    internal val _bagState = MutableStateFlow(CheckoutBagState())

    /**
     * No replay: events emitted while nothing collects are dropped, and emit suspends until every
     * active collector has received the event.
     */
    private val _checkoutEvents = MutableSharedFlow<CheckoutEvent>()

    fun refreshBag(clearOrderMessages: Boolean) {
        viewModelScope.launch {
            // The loading state keeps the current bag, so the screen can go on showing it while
            // the order is recalculated.
            _bagState.value = CheckoutBagState(Loading, RefreshCheckout, bag)
            when (val result = orderCalculateUseCase(clearOrderMessages)) {
                is UseCaseResult.SuccessResult -> handleBag(result.value, RefreshCheckout)
                is UseCaseResult.ErrorResult -> handleError(RefreshCheckout, result.apiError)
            }
        }
    }

    fun saveBillingAgreement(saveBillingAgreement: Boolean) {
        viewModelScope.launch {
            // The payment method is used only to choose the redirect URLs. If there are none, the
            // instruction is still sent with null return and cancel URLs.
            val redirectUrls = redirectUrlManager.getRedirectUrls(getPaymentMethod())
            val instruction = AddPaymentInstruction(
                    paymentMethod = PaymentMethod.PAYPAL,
                    saveBillingAgreement = saveBillingAgreement,
                    returnUrl = redirectUrls?.returnUrl,
                    cancelUrl = redirectUrls?.cancelUrl
            )

            addPaymentInstruction(instruction)
        }
    }

    fun setPromotion(context: Context, promotion: String, naptchaToken: String?) {
        // Stored before the coroutine starts, so a retry has the code even if this request fails.
        this.promotion = promotion

        viewModelScope.launch {
            // As in refreshBag, the last known bag stays in the loading state.
            _bagState.value = CheckoutBagState(Loading, SetPromotion, bag)
            val result = setPromotionUseCase(context, promotion, pageTitle, getScreenName(), getPageType(), naptchaToken)
            when (result) {
                is UseCaseResult.SuccessResult -> {
                    // Cleared only on success, so after a failure reSubmitPromotion can retry the
                    // same code, for example with a new naptcha token.
                    this@CheckoutViewModel.promotion = null
                    handleBag(result.value, SetPromotion)
                }

                is UseCaseResult.ErrorResult -> handlePromotionError(SetPromotion, result.apiError)
            }
        }
    }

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

    fun trackScreen(fragmentClassName: String) {
        checkoutTracker.trackScreen(getScreenName().name, getPageType().name, fragmentClassName, pageTitle.orEmpty())
    }

    fun trackShippingAddressClicked() {
        // A missing bag counts as having no address, so this reports "add".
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

}
