package com.dranelix.android.base.ui.checkout.landing.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.checkout.landing.item.CheckoutFactory
import com.dranelix.android.base.ui.checkout.landing.model.AddPaymentMethod
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutFooterInformation
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutListItem
import com.dranelix.android.base.ui.checkout.landing.model.Failed
import com.dranelix.android.base.ui.checkout.landing.model.InitCheckout
import com.dranelix.android.base.ui.checkout.landing.model.Loading
import com.dranelix.android.base.ui.checkout.landing.model.OpenCheckoutConfirmation
import com.dranelix.android.base.ui.checkout.landing.model.RefreshCheckout
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.OrderSummaryInformationUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.orZero
import com.dranelix.domain.account.addressbook.extensions.isCurrentAddressInvalid
import com.dranelix.domain.bag.extensions.getBillingAddress
import com.dranelix.domain.bag.extensions.getShippingAddress
import com.dranelix.domain.bag.extensions.getStoreCredit
import com.dranelix.domain.bag.extensions.shouldFilterBillingAddressesByCountry
import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.dranelix.domain.checkout.usecase.PaymentInstructionUseCase
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.bag.model.OrderMessage
import com.obrario.sdk.bag.model.RemovedItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckoutViewModel : BaseViewModel() {

    internal var bag: Bag? = null
    private var hasUserAcceptedDduConsents: Boolean = false
    internal var pageTitle: String? = null
    private var saveCard: Boolean = false
    internal lateinit var checkoutTracker: CheckoutTracker
    private var returnWindow: Int = 0
    private lateinit var checkoutFactory: CheckoutFactory
    internal lateinit var _bagState: MutableStateFlow<CheckoutBagState>
    private lateinit var _listItems: MutableSharedFlow<List<CheckoutListItem>>
    private lateinit var _checkoutEvents: MutableSharedFlow<OpenCheckoutConfirmation>
    private lateinit var paymentInstructionUseCase: PaymentInstructionUseCase
    private var promotion: String? = null
    private lateinit var forcedPaymentMethod: PaymentMethod
    private lateinit var brand: Brand

    fun addPaymentInstruction(addPaymentInstruction: AddPaymentInstruction) {
        viewModelScope.launch {
            // The save-card choice is recorded before the request, so it is kept even when adding
            // the instruction fails.
            saveCard = addPaymentInstruction.saveCard
            // Loading is published with the current bag before the request, so the screen keeps
            // showing the existing bag while the payment method is added.
            _bagState.value = CheckoutBagState(Loading, AddPaymentMethod, bag)
            // The default billing address falls back to the shipping address when the bag has no
            // billing address.
            addPaymentInstruction.let { paymentInstruction ->
                val defaultBillingAddress = bag.getBillingAddress() ?: bag.getShippingAddress()
                // The default billing address is only applied when it is valid for the current country
                val paymentInstructionWithValidBillingAddress =
                    if (paymentInstruction.paymentMethod.shouldFilterBillingAddressesByCountry()
                        && defaultBillingAddress?.isCurrentAddressInvalid(currentCountry).orFalse()
                    ) {
                        // The filter applies and the default address is invalid for the current
                        // country, so the instruction keeps whatever billing address id it already
                        // carried.
                        paymentInstruction
                    } else {
                        // Otherwise the default address id replaces the instruction's own id, and
                        // becomes null when the bag has neither a billing nor a shipping address.
                        paymentInstruction.copy(billingAddressId = defaultBillingAddress?.id)
                    }
                when (val useCaseResult =
                    paymentInstructionUseCase.addPaymentInstruction(paymentInstructionWithValidBillingAddress)) {
                    is UseCaseResult.SuccessResult -> {
                        val successBag = useCaseResult.value
                        // The bag is handled before tracking, so tracking reports the bag the
                        // server returned rather than the previous one.
                        handleBag(successBag, AddPaymentMethod)
                        checkoutTracker.trackCheckoutPaymentMethod(
                            paymentInstruction.paymentMethod,
                            successBag,
                            pageType.name,
                            screenName.name,
                            pageTitle.orEmpty()
                        )
                    }
                    is UseCaseResult.ErrorResult -> {
                        // On failure the bag is left as it was, and only the error is reported for
                        // the add-payment action.
                        handleError(AddPaymentMethod, useCaseResult.apiError)
                    }
                }
            }
        }
    }

    fun buildCheckoutFooterInformation(checkoutBagState: CheckoutBagState): CheckoutFooterInformation {
        val bag = checkoutBagState.bag
        val storeCredit = bag.getStoreCredit()
        return CheckoutFooterInformation(
            bag?.orderQuantity.orZero(),
            bag?.orderItems?.mapNotNull { it.productDetails?.colours?.firstOrNull() }?.take(3).orEmpty(),
            OrderSummaryInformationUtils.getGrandTotal(bag?.grandTotal, storeCredit?.amount),
        )
    }

    fun buildList(checkoutBagState: CheckoutBagState) {
        viewModelScope.launch {
            // The forced payment method and brand are lateinit, so they must be set before the
            // list is built.
            val items = checkoutFactory.create(
                checkoutBagState = checkoutBagState,
                locale = locale,
                brand = brand,
                returnWindow = returnWindow,
                isGuest = isGuest,
                hasUserAcceptedDduConsents = hasUserAcceptedDduConsents,
                promotion = promotion,
                forcedPaymentMethod = forcedPaymentMethod,
            )
            _listItems.emit(items)
        }
    }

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

    fun debugInitFailed() {
        viewModelScope.launch {
            // The bag is cleared first, so the Failed state carries a null bag just like a real
            // init failure.
            bag = null
            _bagState.value = CheckoutBagState(Failed(), InitCheckout, bag)
        }
    }

    fun debugRectifier() {
        viewModelScope.launch {
            // When there is no bag yet, nothing is handled and the state is not refreshed.
            bag?.copy(
                orderMessages = listOf(
                    OrderMessage(
                        type = "ERROR",
                        messagePlaceHolderValues = listOf(),
                        messageToken = "PAYMENT_METHOD_INVALID_PRE_ORDER"
                    ),
                    OrderMessage(
                        type = "ERROR",
                        messagePlaceHolderValues = listOf(),
                        messageToken = "PAYMENT_METHOD_INVALID_COD_LIMIT"
                    ),
                    OrderMessage(
                        type = "ERROR",
                        messagePlaceHolderValues = listOf(),
                        messageToken = "PAYMENT_METHOD_INVALID_COD_LOCATION"
                    )
                )
            )?.let { handleBag(it, RefreshCheckout) }
        }
    }

    fun debugRemovedItems() {
        viewModelScope.launch {
            bag?.copy(
                orderMessages = listOf(
                    OrderMessage(
                        type = "WARNING",
                        messagePlaceHolderValues = listOf(),
                        messageToken = "CART_ITEM_OUT_OF_STOCK"
                    )
                ),
                removedItems = bag?.orderItems?.mapNotNull {
                    // Items without product details are dropped from the removed list instead of
                    // failing the whole copy.
                    RemovedItem(itemId = it.partNumber, productDetails = it.productDetails ?: return@mapNotNull null)
                }.orEmpty()
            )?.let { handleBag(it, RefreshCheckout) }
        }
    }
}
