/*
 * Drives checkout by holding one live data object per step: shipping info, payment instruction,
 * checkout submission, order calculation, fast checkout and card authorisation. Each is exposed
 * only as read-only LiveData. Each transaction method forwards its arguments to the matching live
 * data, which carries out the request and publishes a Resource that the screen observes through
 * the getters. isGuest and isTon are fixed at construction and decide how applyCheckoutProfile
 * starts the flow.
 */
package com.dranelix.android.base.ui.viewmodel.checkout

import androidx.lifecycle.LiveData

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.bag.OrderCalculateLiveData
import com.dranelix.android.base.ui.livedata.checkout.AddCardToCheckoutLiveData
import com.dranelix.android.base.ui.livedata.checkout.CheckoutLiveData
import com.dranelix.android.base.ui.livedata.checkout.FastCheckoutLiveData
import com.dranelix.android.base.ui.livedata.checkout.PaymentInstructionLiveData
import com.dranelix.android.base.ui.livedata.checkout.ShippingInfoLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.bag.model.PackagingOptionType
import com.obrario.sdk.wallet.model.Lifecycle

import kotlinx.coroutines.Job

class CheckoutViewModel(private val isGuest: Boolean, private val isTon: Boolean) : BaseViewModel() {

    private val _shippingInfoLiveData = ShippingInfoLiveData()
    private val _paymentInstructionLiveData = PaymentInstructionLiveData()
    private val _checkoutLiveData = CheckoutLiveData()
    private val _orderCalculateLiveData = OrderCalculateLiveData()
    private val _fastCheckoutLiveData = FastCheckoutLiveData()
    /**
     * An AddCardToCheckoutLiveData reused to authorise an already stored card by its id and CVV.
     */
    private val _authoriseCardLiveData = AddCardToCheckoutLiveData()

    /**
     * Mutable and not read by this class; callers store and read it themselves.
     */
    var challengeResult: String? = null

    init {
        NapApplication.getComponent().inject(this)
    }
    fun applyCheckoutProfile() {
        // Guests or isTon skip the saved profile and run an order calculation with false instead;
        // both paths publish on getFastCheckoutLiveData.
        if (isGuest || isTon) {
            _fastCheckoutLiveData.orderCalculate(false)
        } else {
            _fastCheckoutLiveData.applyCheckoutProfile()
        }
    }

    /**
     * Returns whatever addPaymentInstruction returns; the argument order here matches that call's
     * order.
     */
    fun addPaymentInstructionTransaction(paymentMethod: PaymentMethod, cardId: String? = null, cvv: String? = null, isSaved: Boolean = false, isTemporary: Boolean = false, reference: String? = null, token: String? = null, returnUrl: String? = null, issuer: String? = null, isDefault: Boolean? = null) = _paymentInstructionLiveData.addPaymentInstruction(paymentMethod, cardId, cvv, isSaved, isTemporary, reference, token, returnUrl, issuer, isDefault)

    /**
     * Renames on the way through: cardId goes in as apiToken, reference as
     * gatewayTransactionToken, payPalPayerId as payPalUserAccountId and parameters as
     * additionalParams.
     */
    fun updatePaymentInstruction(paymentMethod: PaymentMethod, cardId: String? = null, cvv: String? = null, reference: String? = null, token: String? = null, returnUrl: String? = null, parameters: Map<String, String>? = null, billingAddressId: String? = null, payPalPayerId: String? = null) = _paymentInstructionLiveData.updatePaymentInstruction(paymentMethod = paymentMethod, apiToken = cardId, billingAddressId = billingAddressId, gatewayTransactionToken = reference, payPalUserAccountId = payPalPayerId, token = token, additionalParams = parameters)

    fun checkoutTransaction(challenge: String? = null, forceRefresh: Boolean = false, skipShipping:Boolean = false, skipPayment:Boolean = false) = _checkoutLiveData.checkout(challenge, forceRefresh, skipShipping, skipPayment)

    /**
     * Passes the first four parameters as null positionally, so only the ship-together flag,
     * shipping method id and code, and packaging type are supplied.
     */
    fun updatePackagingOptionsTransaction(type: PackagingOptionType? = null, isShipAllTogether: Boolean? = null, shippingMethodId: String? = null, shippingMethodCode: String? = null) = _shippingInfoLiveData.updateShippingInfo(null, null, null, null, isShipAllTogether, shippingMethodId, shippingMethodCode, type)

    /**
     * Named arguments send only the address id; the other parameters take updateShippingInfo's
     * defaults.
     */
    fun updateShippingAddressTransaction(addressId: String) = _shippingInfoLiveData.updateShippingInfo(addressId = addressId)

    fun updateShippingMethodTransaction(shippingMethodId: String? = null, requestedShipDate: String? = null, requestedTimeSlot: Int? = null, signatureRequired: Boolean? = null) = _shippingInfoLiveData.updateShippingInfo(shippingMethodId = shippingMethodId, requestedShippingDate = requestedShipDate, requestedTimeSlot = requestedTimeSlot, signatureRequired = signatureRequired)

    fun orderCalculateTransaction(forcePriceRefresh: Boolean? = null) = _orderCalculateLiveData.orderCalculate(forcePriceRefresh)

    /**
     * Card number, type, owner and expiry are sent empty or zero; only the CVV and cardId carry
     * data, with a PERSISTENT lifecycle.
     */
    fun authoriseCardTransaction(cvv: String = "", cardId: String = ""): Job = _authoriseCardLiveData.addCardToGpsTransaction("", "", 0, 0, "", cvv, Lifecycle.PERSISTENT, cardId)

    /**
     * Each getter upcasts its live data, so only this class can post to it.
     */
    fun getShippingInfoLiveData(): LiveData<Resource<Bag>> {
        return _shippingInfoLiveData
    }

    fun getPaymentInstructionLiveData(): LiveData<Resource<Bag>> {
        return _paymentInstructionLiveData
    }

    fun getCheckoutLiveData(): LiveData<Resource<Checkout>> {
        return _checkoutLiveData
    }

    fun getFastCheckoutLiveData(): LiveData<Resource<Bag>> {
        return _fastCheckoutLiveData
    }

    fun getOrderCalculateLiveData(): LiveData<Resource<Bag>> {
        return _orderCalculateLiveData
    }

    fun getAuthoriseCardLiveData(): LiveData<Resource<String>> {
        return _authoriseCardLiveData
    }

    /**
     * Checkout steps are not re-requested after a reconnect.
     */
    override fun reloadOnReconnect() = Unit

}
