package com.dranelix.android.base.ui.checkout.landing.viewmodel

import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.ui.checkout.landing.item.UpdateShippingInfoRequestMapper
import com.dranelix.android.base.ui.checkout.landing.model.AddBillingAddress
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutSectionType
import com.dranelix.android.base.ui.checkout.landing.model.Loading
import com.dranelix.android.base.ui.checkout.shippingmethods.model.ShipmentStore
import com.dranelix.android.base.ui.checkout.utils.CheckoutRedirectUrlManager
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.domain.bag.extensions.getBillingAddress
import com.dranelix.domain.bag.extensions.getPaymentInstruction
import com.dranelix.domain.bag.model.ShipmentType
import com.dranelix.domain.checkout.model.AddPaymentInstruction
import com.dranelix.domain.checkout.model.UpdatePaymentInstruction
import com.dranelix.domain.checkout.model.UpdateShippingInfo
import com.dranelix.domain.checkout.usecase.PaymentInstructionUseCase
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.PackagingOptionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val paymentInstructionUseCase: PaymentInstructionUseCase,
    private val updateShippingInfoRequestMapper: UpdateShippingInfoRequestMapper,
    private val redirectUrlManager: CheckoutRedirectUrlManager,
    internal val checkoutTracker: CheckoutTracker,
) : BaseViewModel() {

    companion object

    /**
     * These flows and bag are lateinit. Reading them, or the public flows below, before they are
     * assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var _bagState: MutableStateFlow<CheckoutBagState>
    private lateinit var _listItems: MutableSharedFlow<Any>
    private lateinit var _checkoutEvents: MutableSharedFlow<Any>

    lateinit var bag: Bag
    var pageTitle: String? = null

    fun updateBillingAddress(addressId: String?, shouldOverrideAddress: Boolean) {
        viewModelScope.launch {
            val currentPm = bag.getPaymentInstruction()?.paymentMethod
            val currentBillingAddressId = bag.getBillingAddress()?.id

            // Nothing happens, not even a Loading state, when the bag has no payment method,
            // addressId is null or empty, or the address already matches the current billing
            // address.
            if (currentPm != null && addressId.isNotNullOrEmpty() && currentBillingAddressId != addressId) {
                val updatePaymentInstruction = UpdatePaymentInstruction(
                    paymentMethod = currentPm,
                    billingAddressId = addressId,
                )
                val transactionType = AddBillingAddress
                // Loading is tagged with AddBillingAddress and holds the old bag until the request
                // returns.
                _bagState.value = CheckoutBagState(type = Loading, lastTransaction = transactionType, bag = bag)

                when (val result = paymentInstructionUseCase.updatePaymentInstruction(updatePaymentInstruction)) {
                    is UseCaseResult.SuccessResult -> {
                        val bag = result.value
                        // The local bag shadows the property, so the qualified name is needed to
                        // store the returned bag. It is stored here because handleBag is skipped
                        // on this branch.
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

    fun updatePackagingAndGiftingOptions(
        packagingOptionType: PackagingOptionType?,
        isGiftBoxed: Boolean?,
        message: String?,
        operation: String?,
    ) {
        viewModelScope.launch {
            updatePackagingAndGiftingOptionsWork(
                packagingOptionType = packagingOptionType,
                isGiftBoxed = isGiftBoxed,
                message = message,
                operation = operation,
                viewModel = this@CheckoutViewModel,
            )
        }
    }

    fun updatePayPalPaymentMethod(useReturnUrl: Boolean, cancelUrl: String?) {
        val redirectUrls = redirectUrlManager.getRedirectUrls(getPaymentMethod())
        // The cancel URL is sent only when useReturnUrl is true. The other two URLs are null when
        // the manager returns no redirect URLs.
        val cancel = if (useReturnUrl) cancelUrl else null
        val addPaymentInstruction = AddPaymentInstruction(
            paymentMethod = PaymentMethod.PAYPAL,
            successReturnUrl = redirectUrls?.returnUrl,
            unsuccessfulReturnUrl = redirectUrls?.cancelUrl,
            cancelReturnUrl = cancel,
        )
        addPaymentInstruction(addPaymentInstruction)
    }

    fun updateShippingAddress(addressId: String?, shouldOverrideAddress: Boolean = false) {
        viewModelScope.launch {
            updateShippingAddressWork(
                addressId = addressId,
                viewModel = this@CheckoutViewModel,
                shouldOverrideAddress = shouldOverrideAddress,
            )
        }
    }

    fun updateShippingMethod(shipmentStores: HashMap<ShipmentType, ShipmentStore>) {
        // An empty map starts no update and sends no tracking event.
        if (shipmentStores.isNotEmpty()) {
            viewModelScope.launch {
                val shippingInfo = updateShippingInfoRequestMapper.get(shipmentStores)
                updateShippingInfo(CheckoutSectionType.ShippingMethod, shippingInfo)
                // A missing page title is tracked as an empty string.
                checkoutTracker.trackCheckoutShippingMethod(bag, getPageType().getName(), getScreenName().getName(), pageTitle ?: "")
            }
        }
    }

    val listItems: Flow<Any> get() = _listItems

    val checkoutEvents: Flow<Any> get() = _checkoutEvents

    val bagState: StateFlow<CheckoutBagState> get() = _bagState

    /**
     * Reconnecting never reloads this screen.
     */
    override fun reloadOnReconnect() = Unit
}
