package com.dranelix.android.base.ui.checkout.landing.viewmodel

import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutBagState
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutEvent
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutSectionType
import com.dranelix.android.base.ui.checkout.landing.model.CheckoutTransactionType
import com.dranelix.android.base.ui.checkout.landing.model.CompletePurchase
import com.dranelix.android.base.ui.checkout.landing.model.Failed
import com.dranelix.android.base.ui.checkout.landing.model.InitCheckout
import com.dranelix.android.base.ui.checkout.landing.model.Loading
import com.dranelix.android.base.ui.checkout.landing.model.OpenRedirectWebView
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.errors.ApiError
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.resources.StringResource
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.bag.extensions.billingAddress
import com.dranelix.domain.bag.extensions.getRedirectParameter
import com.dranelix.domain.bag.extensions.isPost
import com.dranelix.domain.bag.extensions.paymentInstruction
import com.dranelix.domain.bag.extensions.shippingAddress
import com.dranelix.domain.bag.extensions.toQueryString
import com.dranelix.domain.checkout.model.UpdatePaymentInstruction
import com.dranelix.domain.checkout.model.UpdateShippingInfo
import com.dranelix.domain.checkout.usecase.ApplyCheckoutProfileUseCase
import com.dranelix.domain.checkout.usecase.PaymentInstructionUseCase
import com.dranelix.domain.checkout.usecase.UpdateShippingInfoUseCase
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.usecase.GetCountryUseCase
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.address.request.addaddress.AddressType
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.RedirectParameter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val applyCheckoutProfileUseCase: ApplyCheckoutProfileUseCase,
    internal val updateShippingInfoUseCase: UpdateShippingInfoUseCase,
    private val paymentInstructionUseCase: PaymentInstructionUseCase,
    private val getCountryUseCase: GetCountryUseCase,
    private val addressValidationManager: CheckoutAddressValidationManager,
    internal val checkoutTracker: CheckoutTracker,
) : BaseViewModel() {

    internal var bag: Bag? = null

    private var returnWindow = 0

    private var addressValidation: List<CountryAddressFields> = listOf()

    private val isForcedPaymentMethod: Boolean = false

    private val forcedPaymentMethod: PaymentMethod? = null

    internal val _bagState = MutableStateFlow(CheckoutBagState(Loading, InitCheckout, null))

    private val _checkoutEvents = MutableSharedFlow<CheckoutEvent>()

    internal suspend fun onAdyenError(triggerErrorState: Boolean) {
        // With triggerErrorState false the state still fails, but with no message. The last known
        // bag is kept.
        val error = if (triggerErrorState) StringResource.fromId(R.string.checkout_error_generic) else null
        _bagState.emit(CheckoutBagState(Failed(message = error), CompletePurchase, bag))
    }

    internal suspend fun onAdyenSuccess(bagId: String, parameters: HashMap<String, String>) {
        checkoutFromRedirect(bagId, parameters)
    }

    private fun hasRemovedItems(bag: Bag) = bag.removedItems.isNotNullOrEmpty()

    private fun isBetaEnabled() = ApplicationUtils.isBeta

    internal fun shouldAlsoUpdateBillingAddress(addressId: String?, isBilling: Boolean, bag: Bag?): Boolean {
        val billingAddress = bag?.billingAddress
        val isSelectedAddress = billingAddress?.id == addressId
        // Billing is only touched once the bag already has a payment method. It is then updated
        // when the bag has no billing address yet, or when the address is marked as billing and
        // differs from the current one.
        val isCheckoutPaymentStep = bag.paymentInstruction?.paymentMethod != null
        // For example, a bag with a payment method and no billing address gives true whatever
        // isBilling is. The same bag with billing "A" and addressId "A" gives false.
        return isCheckoutPaymentStep && (billingAddress == null || (isBilling && !isSelectedAddress))
    }

    private fun shouldAlsoUpdateShippingAddress(addressId: String?, isShipping: Boolean, bag: Bag?): Boolean {
        val shippingAddress = bag?.shippingAddress
        val isSelectedAddress = shippingAddress?.id == addressId
        // A null addressId matches a bag without a shipping address, so that case never triggers a
        // shipping update.
        return isShipping && !isSelectedAddress
    }

    private suspend fun setReturnWindow() {
        // -1 marks a failed country lookup, as distinct from a real window of 0.
        returnWindow = when (val response = getCountryUseCase()) {
            is UseCaseResult.ErrorResult -> -1
            is UseCaseResult.SuccessResult -> response.value.returnWindow
        }
    }

    private suspend fun initCheckout() {
        val successState = InitCheckout
        // Loading keeps the current bag, so the screen can keep showing it while the profile is
        // applied.
        _bagState.value = CheckoutBagState(Loading, successState, this.bag)
        when (val response = applyCheckoutProfileUseCase()) {
            is UseCaseResult.ErrorResult -> {
                // The error state is emitted before the failure is tracked, with the current page
                // and screen names.
                handleError(successState, response.apiError)
                val pageType = this.getPageType()
                val screenName = this.getScreenName()
                checkoutTracker.trackEvent(AnalyticsEvent.CustomEvent("Apply Checkout Profile Failed", screenName = screenName.name, categoryType = pageType.name))
            }
            is UseCaseResult.SuccessResult -> {
                forcedPaymentMethod?.let { paymentMethod ->
                    handleForcedPaymentInit(paymentMethod, response.value)
                    // Returning here stops the normal bag handling from running on the same
                    // response.
                    return
                } ?: run {
                    handleBag(response.value, successState)
                }
            }
        }
    }

    private suspend fun handleWebViewRedirect(redirectUrl: String, redirectParameters: List<RedirectParameter>) {
        // A blank URL means there is nowhere to send the user. It is tracked and reported as a
        // generic checkout error.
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

    private suspend fun updatePaymentInstruction(instruction: UpdatePaymentInstruction, transactionType: CheckoutTransactionType) {
        _bagState.value = CheckoutBagState(Loading, transactionType, this.bag)
        when (val response = paymentInstructionUseCase.updatePaymentInstruction(instruction)) {
            is UseCaseResult.SuccessResult -> handleBag(response.value, transactionType)
            is UseCaseResult.ErrorResult -> handleError(transactionType, response.apiError)
        }
    }

    internal suspend fun updateShippingInfo(sectionType: CheckoutSectionType, info: UpdateShippingInfo) {
        val transactionType = getTransactionType(sectionType)
        // Loading is emitted with the section's transaction type, so the result can be matched to
        // the section that started it.
        _bagState.value = CheckoutBagState(Loading, transactionType, this.bag)
        when (val response = updateShippingInfoUseCase(info)) {
            is UseCaseResult.SuccessResult -> handleBag(response.value, transactionType)
            is UseCaseResult.ErrorResult -> handleError(transactionType, response.apiError)
        }
    }

    /**
     * A null address yields no error instead of failing validation.
     */
    private fun validateAddress(addressType: AddressType, address: Address?): ApiError? =
        address?.let { addressValidationManager.validate(addressType, it, addressValidation) }
}
