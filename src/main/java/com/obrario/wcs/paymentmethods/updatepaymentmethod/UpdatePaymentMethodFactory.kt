/*
 * Builds and runs requests that change the bag's payment instruction. Each setter returns a new
 * request holding a changed copy of the instruction, while additionalParameters adds to a string
 * map kept next to it. Both are read only when execute hands them to the bag client's update call,
 * wrapped by the session call factory, with raw errors turned into InternalPaymentMethodsErrors.
 */
package com.obrario.wcs.paymentmethods.updatepaymentmethod

import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.paymentmethods.PaymentMethodsErrors
import com.obrario.sdk.paymentmethods.updatepaymentmethod.UpdatePaymentMethodRequest
import com.obrario.sdk.paymentmethods.updatepaymentmethod.UpdatePaymentMethodRequestFactory
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalPaymentInstruction
import com.obrario.wcs.paymentmethods.InternalPaymentMethodsErrors
import com.obrario.wcs.session.SessionHandlingCallFactory

/**
 * Changes the bag's payment instruction (e.g. after a PayPal or 3-D Secure round trip); the token
 * data and any additional parameters go with the request as query parameters.
 */
class UpdatePaymentMethodFactory(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : UpdatePaymentMethodRequestFactory {

    /**
     * tokenData is the starting parameter map. The store id is fixed here rather than at execute
     * time.
     */
    override fun createRequest(paymentMethod: PaymentMethod, tokenData: Map<String, String>): UpdatePaymentMethodRequest =
        UpdatePaymentMethod(storeInfo.storeId, InternalPaymentInstruction(paymentMethod.name), tokenData)

    /**
     * Starts with no parameters. Only callers holding this concrete type can reach this overload.
     */
    fun createRequest(paymentMethod: PaymentMethod): UpdatePaymentMethodRequest = createRequest(paymentMethod, emptyMap())

    private inner class UpdatePaymentMethod(
        private val storeId: String,
        private val instruction: InternalPaymentInstruction,
        private val params: Map<String, String>
    ) : UpdatePaymentMethodRequest {

        // Copies the instruction with one change and keeps the store id and parameters, leaving
        // this request as it was.
        private fun with(change: InternalPaymentInstruction.() -> InternalPaymentInstruction): UpdatePaymentMethodRequest =
            UpdatePaymentMethod(storeId, instruction.change(), params)

        override fun token(token: String) = with { copy(token = token) }
        override fun apiToken(apiToken: String) = with { copy(apiToken = apiToken) }
        override fun paypalUserAccountId(paypalUserAccountId: String) = with { copy(paypalUserAccountId = paypalUserAccountId) }
        override fun gatewayTransactionToken(gatewayTransactionToken: String) = with { copy(gatewayTransactionToken = gatewayTransactionToken) }
        override fun returnUrl(returnUrl: String) = with { copy(returnUrl = returnUrl) }
        override fun cancelUrl(cancelUrl: String) = with { copy(cancelUrl = cancelUrl) }
        override fun billingAddressId(billingAddressId: String) = with { copy(billingAddressId = billingAddressId) }

        // Merges with Kotlin's map plus, so on a repeated key the new value wins: params {a=1}
        // with {a=2, b=3} gives {a=2, b=3}. The instruction is kept as is, and each call returns a
        // new request.
        override fun additionalParameters(additionalParameters: Map<String, String>): UpdatePaymentMethodRequest =
            UpdatePaymentMethod(storeId, instruction, params + additionalParameters)

        // Builds the bag client's update call anew on each execute, so a second execute sends a
        // second update.
        override fun execute(): ApiResponse<Bag, PaymentMethodsErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.updatePaymentInstruction(storeId, instruction, params)).execute()
                .mapError { InternalPaymentMethodsErrors(it, sessionStore) }

        // All fields are fixed, so the copy and this request cannot affect each other.
        override fun copy(): UpdatePaymentMethodRequest = UpdatePaymentMethod(storeId, instruction, params)
    }
}
