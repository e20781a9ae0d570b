/*
 * Builds and runs requests that add a payment instruction to the bag. createRequest reads the
 * store id once and seeds an InternalPaymentInstruction with the method's name. Each setter then
 * returns a new request holding a changed copy of that instruction, so the request a setter is
 * called on keeps its own values. execute sends the instruction and metadata through the bag
 * client, wraps the call with the session call factory for that store, and turns a raw error into
 * InternalPaymentMethodsErrors.
 */
package com.obrario.wcs.paymentmethods.addpaymentmethod

import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.paymentmethods.PaymentMethodsErrors
import com.obrario.sdk.paymentmethods.addpaymentmethod.AddPaymentMethodRequest
import com.obrario.sdk.paymentmethods.addpaymentmethod.AddPaymentMethodRequestFactory
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalPaymentInstruction
import com.obrario.wcs.paymentmethods.InternalPaymentMethodsErrors
import com.obrario.wcs.session.SessionHandlingCallFactory

/** Pays the bag with a method: a card by its token (gatewayTransactionToken), PayPal, …; the answer is the bag with the instruction. */
class AddPaymentMethodFactory(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : AddPaymentMethodRequestFactory {

    /**
     * The store id is read here, when the request is built, not at execute time. The method's name
     * is the only value passed to the instruction before any setter runs.
     */
    override fun createRequest(paymentMethod: PaymentMethod, metadata: Map<String, String>): AddPaymentMethodRequest =
        AddPaymentMethod(storeInfo.storeId, InternalPaymentInstruction(paymentMethod.name), metadata)

    /**
     * This overload is not part of the factory interface, so only callers holding this concrete
     * type can use it. It sends no metadata.
     */
    fun createRequest(paymentMethod: PaymentMethod): AddPaymentMethodRequest = createRequest(paymentMethod, emptyMap())

    /**
     * Holds everything one add call needs. All three fields are fixed, so setters can change the
     * request only by building a new one.
     */
    private inner class AddPaymentMethod(
        private val storeId: String,
        private val instruction: InternalPaymentInstruction,
        private val metadata: Map<String, String>
    ) : AddPaymentMethodRequest {

        // Applies one change to the instruction and keeps the store id and metadata. For example,
        // createRequest(m).gatewayTransactionToken("t").saveCard(true) builds two new requests,
        // and the one createRequest returned keeps its original instruction.
        private fun with(change: InternalPaymentInstruction.() -> InternalPaymentInstruction): AddPaymentMethodRequest =
            AddPaymentMethod(storeId, instruction.change(), metadata)

        // Each setter below sets one instruction field through with. If the same setter is chained
        // twice, the later value is the one kept.
        override fun gatewayTransactionToken(gatewayTransactionToken: String) = with { copy(gatewayTransactionToken = gatewayTransactionToken) }
        override fun savePayment(savePayment: Boolean) = with { copy(savePayment = savePayment) }
        override fun billingAddressId(billingAddressId: String) = with { copy(billingAddressId = billingAddressId) }
        override fun returnUrl(returnUrl: String) = with { copy(returnUrl = returnUrl) }
        override fun cancelUrl(cancelUrl: String) = with { copy(cancelUrl = cancelUrl) }
        override fun cvvEntered(cvvEntered: Boolean) = with { copy(cvvEntered = cvvEntered) }
        override fun apiToken(apiToken: String) = with { copy(apiToken = apiToken) }
        override fun brand(brand: String) = with { copy(brand = brand) }
        override fun cardType(cardType: String) = with { copy(cardType = cardType) }
        override fun cardHolderName(cardHolderName: String) = with { copy(cardHolderName = cardHolderName) }
        override fun lastFourDigits(lastFourDigits: String) = with { copy(lastFourDigits = lastFourDigits) }
        override fun expiryMonth(expiryMonth: String) = with { copy(expiryMonth = expiryMonth) }
        override fun expiryYear(expiryYear: String) = with { copy(expiryYear = expiryYear) }
        override fun sdkName(sdkName: String) = with { copy(sdkName = sdkName) }
        override fun sdkVersion(sdkVersion: String) = with { copy(sdkVersion = sdkVersion) }
        override fun primary(primary: Boolean) = with { copy(primary = primary) }
        override fun paypalUserAccountId(paypalUserAccountId: String) = with { copy(paypalUserAccountId = paypalUserAccountId) }
        override fun paypalBillingAgreement(paypalBillingAgreement: String) = with { copy(paypalBillingAgreement = paypalBillingAgreement) }
        override fun saveCard(saveCard: Boolean) = with { copy(saveCard = saveCard) }

        // The bag client's call is built anew on each execute, so running one request twice sends
        // two add calls. The session store travels with the raw error so the two-listener handle
        // can build its session error emitter.
        override fun execute(): ApiResponse<Bag, PaymentMethodsErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.addPaymentInstruction(storeId, instruction, metadata)).execute()
                .mapError { InternalPaymentMethodsErrors(it, sessionStore) }

        // Because every field is fixed, the copy behaves exactly like this request. Later setters
        // on either one do not affect the other.
        override fun copy(): AddPaymentMethodRequest = AddPaymentMethod(storeId, instruction, metadata)
    }
}
