/*
 * Builds payment-method calls for the configured store. Each call goes through the
 * session-handling call factory. Its failures are wrapped in a SessionApiErrorEmitter tied to the
 * session store, so callers get session-aware errors rather than raw ones.
 */
package com.obrario.wcs.bag.getpaymentmethods

import com.obrario.sdk.bag.model.PaymentMethods
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import javax.inject.Inject

class GetPaymentMethodsFactory @Inject constructor(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetPaymentMethodsRequestFactory {

    /** [emptyResult] asks for the saved cards alone, without the methods on offer. */
    override fun createRequest(emptyResult: Boolean): GetPaymentMethodsRequest = GetPaymentMethods(storeInfo.storeId, emptyResult)

    /**
     * Holds the store id read when createRequest ran, so a later change to storeInfo does not
     * affect a request that was already built.
     */
    private inner class GetPaymentMethods(private val storeId: String, private val emptyResult: Boolean) : GetPaymentMethodsRequest {
        override fun execute(): ApiResponse<PaymentMethods, SessionErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.getPaymentMethods(storeId, emptyResult)).execute()
                .mapError { SessionApiErrorEmitter(it, sessionStore) }

        // Copies carry the same store id and flag, giving a fresh call object that can be executed
        // again.
        override fun copy(): GetPaymentMethodsRequest = GetPaymentMethods(storeId, emptyResult)
    }
}
