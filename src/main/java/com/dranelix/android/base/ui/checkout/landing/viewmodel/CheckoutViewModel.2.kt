package com.dranelix.android.base.ui.checkout.landing.viewmodel

import android.content.Context
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.domain.GetAddressValidationUseCase
import com.dranelix.android.base.ui.checkout.checkoutitems.model.CheckoutOrderItem
import com.dranelix.android.base.ui.checkout.landing.model.AddBillingAddress
import com.dranelix.android.base.ui.checkout.landing.model.AddPackagingAndGiftingOption
import com.dranelix.android.base.ui.checkout.landing.model.AddPaymentMethod
import com.dranelix.android.base.ui.checkout.landing.model.AddShippingAddress
import com.dranelix.android.base.ui.checkout.landing.model.AddShippingMethod
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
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
import com.dranelix.android.base.ui.checkout.utils.CheckoutRedirectUrlManager
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.L
import com.dranelix.core.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.bag.extensions.allItemsHazardous
import com.dranelix.domain.bag.extensions.getBillingAddress
import com.dranelix.domain.bag.extensions.getBillingAgreement
import com.dranelix.domain.bag.extensions.getPaymentInstruction
import com.dranelix.domain.bag.extensions.getRemovedItems
import com.dranelix.domain.bag.extensions.getShippingAddress
import com.dranelix.domain.bag.extensions.getShippingMethod
import com.dranelix.domain.bag.extensions.hasNoShippingMethodsAvailable
import com.dranelix.domain.bag.extensions.isPayPal
import com.dranelix.domain.bag.extensions.requiresRedirectUrls
import com.dranelix.domain.bag.extensions.someItemsHazardous
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.utils.MagnesManager
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.sdk.account.address.request.addaddress.AddressType
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val addressValidationUseCase: GetAddressValidationUseCase,
    val checkoutTracker: CheckoutTracker,
    private val redirectUrlManager: CheckoutRedirectUrlManager,
    private val magnesManager: MagnesManager,
) : BaseViewModel() {

    private var bag: Bag? = null
    private val forcedPaymentMethod: PaymentMethod?
    private var cvv: String? = null

    private var addressValidation: List<CountryAddressFields>? = null

    private val _bagState: MutableStateFlow<CheckoutBagState>
    /**
     * With no replay or buffer, an emit made while nothing is collecting is dropped rather than
     * queued.
     */
    private val _checkoutEvents = MutableSharedFlow<CheckoutEvents>()

    private suspend fun getAddressValidation() {
        // On error an empty list is stored, so addressValidation is non-null after any call.
        addressValidation = when (val value = addressValidationUseCase()) {
            is UseCaseResult.SuccessResult -> value.value
            is UseCaseResult.ErrorResult -> emptyList()
        }
    }

    /**
     * A null result means no event; the order-modified snackbar is used only when this is not an
     * update.
     */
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

    /**
     * During an update, the same failure message replaces every error type. ERR_ORDER_MODIFIED
     * gets no message here because getCheckoutErrorEvent shows it as a snackbar.
     */
    private fun getCheckoutErrorMessage(
        isUpdate: Boolean,
        type: ApiErrorType,
        stringRes: StringResource,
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

    private fun getCheckoutErrorTransaction(needsPayment: Boolean) =
        if (needsPayment) AddPaymentMethod else CompletePurchase

    /**
     * Each placeholder is built with true; a negative count throws IllegalArgumentException.
     */
    private fun getCheckoutOrderItemPlaceholders(repeatCount: Int): List<CheckoutOrderItem> {
        return List(repeatCount) { CheckoutOrderItem(true) }
    }

    private fun getExpiredSessionEvent() =
        ShowSnackbar(StringResource.fromId(R.string.session_expired_error))

    /**
     * A fingerprint is taken only for PayPal with a billing agreement; otherwise this returns
     * null.
     */
    private fun getPayPalFingerprint(
        context: Context,
        instruction: PaymentInstruction?,
    ) =
        if (instruction?.paymentMethod.isPayPal() && instruction?.protocolData?.getBillingAgreement() != null) {
            magnesManager.getFingerPrint(context)
        } else null

    /**
     * Null both when redirects are not required and when the bag has no payment method.
     */
    private fun getRedirectUrls(bag: Bag) =
        if (bag.requiresRedirectUrls()) {
            bag.getPaymentInstruction()?.paymentMethod?.let {
                redirectUrlManager.getRedirectUrls(it)
            }
        } else null

    /**
     * A null bag also gives the "add" label.
     */
    private fun getShippingMethodAnalyticsLabel() =
        if (bag?.getShippingMethod() == null) {
            "shipping options - add"
        } else {
            "shipping options - edit"
        }

    /**
     * The when is exhaustive, so a new section type fails to compile until it is mapped here.
     */
    private fun getTransactionType(
        type: CheckoutSectionType,
    ) = when (type) {
        CheckoutSectionType.ShippingAddress -> AddShippingAddress
        CheckoutSectionType.ShippingMethod -> AddShippingMethod
        CheckoutSectionType.PackagingAndGifting -> AddPackagingAndGiftingOption
        CheckoutSectionType.PaymentMethod -> AddPaymentMethod
        CheckoutSectionType.BillingAddress -> AddBillingAddress
    }

    /**
     * Checks run in a fixed priority: out of stock, removed items, shipping restriction, shipping
     * address, billing address. Only the first match sets the state, and reordering changes which
     * problem the user sees.
     */
    private suspend fun handleBag(bag: Bag, type: CheckoutTransactionType) {
        // Stored before any early return, so the shipping-method label reflects this bag even when
        // checkout fails.
        this.bag = bag
        // Both addresses are validated up front, even when an earlier check returns first.
        val invalidShippingAddress = validateAddress(AddressType.SHIPPING, bag.getShippingAddress())
        val invalidBillingAddress = validateAddress(AddressType.BILLING, bag.getBillingAddress())

        if (allItemsOutOfStock(bag)) {
            _checkoutEvents.emit(
                OpenRemovedItems(
                    items = bag.getRemovedItems(),
                    error = true,
                )
            )
            // Unlike the other failures, this state carries no bag.
            _bagState.value = CheckoutBagState(Failed(), type, null)
            return
        }

        if (hasRemovedItems(bag)) {
            _checkoutEvents.emit(
                OpenRemovedItems(
                    items = bag.getRemovedItems(),
                )
            )
            // Removed items alone do not fail checkout; the remaining bag is still shown as a
            // success.
            _bagState.value = CheckoutBagState(Success, type, bag = bag)
            return
        }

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
                result = Failed(CheckoutErrorType.ShippingRestriction, errorMessage),
                transactionType = type,
                bag = bag,
            )
            return
        }

        // The transaction type is forced to AddShippingAddress whatever type was passed in, so the
        // shipping address section is the one reopened.
        if (invalidShippingAddress != null) {
            _bagState.value = CheckoutBagState(result = Failed(
                type = CheckoutErrorType.InvalidAddress,
                message = invalidShippingAddress.stringResource,
            ), transactionType = AddShippingAddress, bag = bag)
            return
        }

        // Reached only when the shipping address is valid, so at most one address error is
        // reported.
        if (invalidBillingAddress != null) {
            _bagState.value = CheckoutBagState(
                result = Failed(
                    type = CheckoutErrorType.InvalidAddress,
                    message = invalidBillingAddress.stringResource,
                ), transactionType = AddBillingAddress, bag = bag)
            return
        }

        val state = CheckoutBagState(Success, type, bag)
        _bagState.value = state
    }

    private suspend fun handleCheckoutConfirmation(checkout: Checkout) {
        // The CVV is cleared before anything else, so it is never kept once an order completes.
        cvv = null
        val orderId = checkout.orderId
        // A missing bag logs an empty order number instead of null.
        val orderNumber = checkout.bag?.orderNumber ?: ""
        L.d("CHECKOUT", "Order Complete, orderId - $orderId")
        L.d("CHECKOUT", "Order Complete, orderNumber - $orderNumber")
        _checkoutEvents.emit(OpenCheckoutConfirmation(checkout))
        // The PayPal success event is tracked only when forcedPaymentMethod is set, after the
        // confirmation event is emitted.
        forcedPaymentMethod?.let {
            checkoutTracker.trackEvent(
                AnalyticsEvent.CustomEvent(
                    eventName = "checkout_paypal_success",
                    pageType = pageType.name,
                    screenName = screenName.name,
                )
            )
        }
    }

    companion object
}
