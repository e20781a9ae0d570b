package com.dranelix.android.base.ui.checkout.landing.viewmodel

import android.util.Base64
import androidx.core.os.bundleOf
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutEvents
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutTransactionType
import com.dranelix.android.base.ui.checkout.landing.model.CompletePurchase
import com.dranelix.android.base.ui.checkout.landing.model.CopyToClipboard
import com.dranelix.android.base.ui.checkout.landing.model.CreateChallenge
import com.dranelix.android.base.ui.checkout.landing.model.CreateFingerprint
import com.dranelix.android.base.ui.checkout.landing.model.Failed
import com.dranelix.android.base.ui.checkout.landing.model.Loading
import com.dranelix.android.base.ui.checkout.landing.model.OpenNaptcha
import com.dranelix.android.base.ui.checkout.landing.model.OpenRemovedItems
import com.dranelix.android.base.ui.checkout.landing.model.ShowDefaultError
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.L
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiErrorType
import com.dranelix.core.extensions.StringExtensions
import com.dranelix.core.extensions.orFalse
import com.dranelix.domain.bag.extensions.BagExtensions
import com.dranelix.domain.bag.extensions.PaymentInformationExtensions
import com.dranelix.domain.bag.extensions.PaymentMethodExtensions
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.bag.model.RedirectType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.nio.charset.Charset
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class CheckoutViewModel @Inject constructor(
        private val updateCreditCardPaymentDetails: UpdateCreditCardPaymentDetailsUseCase,
        private val updatePayPalPaymentDetails: UpdatePayPalPaymentDetailsUseCase,
        private val completePurchase: CompletePurchaseUseCase,
        private val updateCreditCardPaymentDetailsAfterDecline: UpdateCreditCardPaymentDetailsAfterDeclineUseCase,
        private val paymentDetailsPromotionCheck: PaymentDetailsPromotionCheckUseCase,
        private val payPalExpressPurchase: CompletePayPalExpressPurchaseUseCase,
        private val payPalDeclineCheck: PayPalDeclineCheckUseCase,
        private val paymentDetailsInit: PaymentDetailsInitUseCase,
        private val validateBagUseCase: ValidateBagUseCase,
        private val checkoutTracker: CheckoutTracker,
        applicationConfiguration: ApplicationConfiguration
) : BaseViewModel() {

    /**
     * Stays null until the first loading, success or failure state is published.
     */
    private val _bagState: MutableStateFlow<CheckoutBagState?> = MutableStateFlow(null)

    /**
     * With the default zero replay, events emitted while nothing is collecting are dropped.
     */
    private val _checkoutEvents: MutableSharedFlow<CheckoutEvents> = MutableSharedFlow()

    private var promotion: String? = null

    private var cvv: String? = null

    var bag: Bag? = null

    /**
     * Read once at construction, so configuration changes made afterwards are not seen by this
     * instance.
     */
    private val isForcedPaymentMethod: Boolean = StringExtensions.isNotNullOrEmpty(applicationConfiguration.getForcedPaymentMethod())

    private suspend fun handleCheckoutError(apiError: ApiError?) {
        // The stored cvv is dropped on every checkout error, so a later attempt cannot reuse it.
        cvv = null

        val extraParameters = apiError?.extraParameters

        val failedCheckoutBag: Bag? = extraParameters?.get("CHECKOUT_PAYMENT_FAILED_BAG") as? Bag
        val isUpdateFailed = (extraParameters?.get("CHECKOUT_UPDATE_FAILED") as? Boolean).orFalse()
        val apiErrorType = apiError?.apiErrorType ?: ApiErrorType.UNSPECIFIED

        val errorMessage = getCheckoutErrorMessage(
                isUpdateFailed = isUpdateFailed,
                apiErrorType = apiErrorType,
                errorStringResource = apiError?.stringResource
        )

        // An error that carries its own bag replaces the cached one; otherwise the previous bag is
        // kept. The state, log lines and tracking below all read the bag after this swap.
        bag = failedCheckoutBag ?: bag

        val checkoutError = CheckoutBagState(
                checkoutBagStatus = Failed(
                        message = errorMessage
                ),
                checkoutTransactionType = getCheckoutErrorTransaction(isUpdateFailed),
                bag = bag
        )

        _bagState.emit(checkoutError)

        getCheckoutErrorEvent(isUpdateFailed, apiErrorType)?.let {
            _checkoutEvents.emit(it)
        }

        // A missing bag or id becomes an empty string, so the log lines, the analytics bundle and
        // the clipboard event always get non-null values.
        val orderId: String = bag?.orderId ?: ""
        val orderNumber: String = bag?.orderNumber ?: ""

        L.d("CHECKOUT", "Order Complete, orderId - $orderId")
        L.d("CHECKOUT", "Order Complete, orderNumber - $orderNumber")

        val orderBundle = bundleOf("orderId" to orderId, "orderNumber" to orderNumber)

        checkoutTracker.trackEvent(
                event = AnalyticsEvent.CustomEvent(
                        "Payment Failed", orderBundle, screenName.name, pageType.name
                )
        )

        checkoutTracker.trackPayPalPurchaseFailed(isForcedPaymentMethod, BagExtensions.getPaymentInstruction(bag), pageType.name, screenName.name)

        // The order identifiers are offered for copying only in debug or beta builds.
        if (isDebugEnabled || isBetaEnabled) {
            _checkoutEvents.emit(CopyToClipboard(orderId, orderNumber))
        }
    }

    private fun handleCheckoutLoading() {
        val checkoutLoading = CheckoutBagState(
            checkoutBagStatus = Loading,
            checkoutTransactionType = CompletePurchase,
            bag = bag
        )

        // This is a plain assignment, so the loading state can be set from non-suspending code.
        _bagState.value = checkoutLoading
    }

    private suspend fun handleCheckoutResult(useCaseResult: UseCaseResult<Checkout>) {
        when (useCaseResult) {
            is UseCaseResult.SuccessResult -> handleCheckoutSuccess(useCaseResult.value)
            is UseCaseResult.ErrorResult -> handleCheckoutError(useCaseResult.apiError)
        }
    }

    private suspend fun handleCheckoutSuccess(checkout: Checkout) {
        val paymentInstruction: PaymentInstruction? = BagExtensions.getPaymentInstruction(bag)
        val paymentMethod = paymentInstruction?.paymentMethod

        // A redirect type takes precedence over a bare redirect URL. The early return means the
        // confirmation step is never reached while a redirect is pending.
        checkout.redirectType?.let { redirectType ->
            return handleRedirect(redirectType, checkout)
        }

        // A redirect URL is followed only for PayPal or credit card. For any other method the URL
        // is ignored and checkout goes straight to confirmation.
        checkout.redirectUrl?.let { redirectUrl ->
            if (PaymentMethodExtensions.isPayPal(paymentMethod) || PaymentMethodExtensions.isCreditCard(paymentMethod)) {
                return handleWebViewRedirect(redirectUrl, checkout.redirectParameters)
            }
        }

        handleCheckoutConfirmation(checkout)
    }

    internal suspend fun handleError(checkoutTransactionType: CheckoutTransactionType, apiError: ApiError?) {
        val paymentError = CheckoutBagState(
            checkoutBagStatus = Failed(message = apiError?.stringResource),
            checkoutTransactionType = checkoutTransactionType,
            bag = bag
        )
        // Any follow-up event is emitted before the failed state is set. Error types other than
        // these two only update the state.
        when (apiError?.apiErrorType) {
            ApiErrorType.TOKEN_EXPIRED -> _checkoutEvents.emit(getExpiredSessionEvent())
            ApiErrorType.BAG_PRODUCT_REMOVED -> _checkoutEvents.emit(OpenRemovedItems(emptyList(), true))
            else -> { }
        }
        _bagState.value = paymentError
    }

    private fun handleForcedPaymentInit(paymentMethod: PaymentMethod, bag: Bag) {
        this.bag = bag

        when (paymentMethod) {
            PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS -> {
                val billingAgreement = PaymentInformationExtensions.getExistingBillingAgreement(bag.paymentInformation)
                val existingAgreement = billingAgreement?.billingAgreement

                // The first argument is true only when the existing agreement is non-null and
                // non-empty. Methods other than the two PayPal variants leave payment details
                // unchanged.
                updatePayPalPaymentMethod(StringExtensions.isNotNullOrEmpty(existingAgreement), existingAgreement)
            }
            else -> { }
        }
    }

    private suspend fun handlePromotionError(checkoutTransactionType: CheckoutTransactionType, apiError: ApiError?) {
        when (apiError?.apiErrorType) {
            ApiErrorType.PROMOTION_OPEN_NAPTCHA -> _checkoutEvents.emit(OpenNaptcha)
            // A cancelled promotion is cleared without showing the default error. The Naptcha case
            // keeps the current promotion. Every branch still falls through to handleError.
            ApiErrorType.PROMOTION_CANCELLED -> promotion = null
            else -> {
                promotion = null
                _checkoutEvents.emit(ShowDefaultError)
            }
        }
        handleError(checkoutTransactionType = checkoutTransactionType, apiError = apiError)
    }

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
        val events = if (redirectType == RedirectType.FINGERPRINT) {
            CreateFingerprint(threeDsToken = token, action = formattedParameters)
        } else {
            CreateChallenge(threeDsToken = token, action = formattedParameters)
        }

        _checkoutEvents.emit(events)
    }
}
