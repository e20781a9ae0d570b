/*
 * Implements both the local and the SDK GetCheckoutRequestFactory with one createRequest. It
 * captures the store id, the metadata and a body that sets only includePaypalTransactionFlow. Each
 * setter makes a new request through with, which applies a copy lambda to the body. The receiver
 * keeps its own body, so setters chain in any order. execute posts the body and metadata to
 * checkout through the session-handling call and maps failures to InternalGetCheckoutErrors.
 */
package com.obrario.wcs.bag.checkout

import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.checkout.GetCheckoutRequest
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.error.GetCheckoutErrors
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalCheckout
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.sdk.checkout.GetCheckoutRequestFactory as SdkGetCheckoutRequestFactory

/** Places the order for the bag as it stands (address, shipping method and payment already set). */
class GetCheckoutFactory(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetCheckoutRequestFactory, SdkGetCheckoutRequestFactory {

    /**
     * Each metadata entry is sent as a query parameter; every other body field starts null.
     */
    override fun createRequest(includePaypalTransactionFlow: Boolean, metadata: Map<String, String>): GetCheckoutRequest =
        GetCheckout(storeInfo.storeId, InternalCheckout(includePaypalTransactionFlow = includePaypalTransactionFlow), metadata)

    /**
     * Not an override; it passes an empty metadata map, so no query parameters are sent.
     */
    fun createRequest(includePaypalTransactionFlow: Boolean): GetCheckoutRequest = createRequest(includePaypalTransactionFlow, emptyMap())

    private inner class GetCheckout(private val storeId: String, private val body: InternalCheckout, private val metadata: Map<String, String>) :
        GetCheckoutRequest {

        // change runs with the body as its receiver, so copy inside it is InternalCheckout.copy.
        // For example, orderId("A").cvv("1") yields a body with both fields set.
        private fun with(change: InternalCheckout.() -> InternalCheckout): GetCheckoutRequest = GetCheckout(storeId, body.change(), metadata)

        override fun orderId(orderId: String) = with { copy(orderId = orderId) }
        override fun returnUrl(returnUrl: String) = with { copy(returnUrl = returnUrl) }
        override fun cancelUrl(cancelUrl: String) = with { copy(cancelUrl = cancelUrl) }
        override fun cvv(cvv: String) = with { copy(cvv = cvv) }
        override fun clientMetaDataId(clientMetaDataId: String) = with { copy(clientMetaDataId = clientMetaDataId) }
        override fun beaconSessionId(beaconSessionId: String) = with { copy(beaconSessionId = beaconSessionId) }
        override fun tpSession(tpSession: String) = with { copy(tpSession = tpSession) }
        // Takes no argument and sets the flag to true; without this call the flag stays null.
        override fun dduAcceptance() = with { copy(dduAcceptance = true) }

        override fun execute(): ApiResponse<Checkout, GetCheckoutErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.checkout(storeId, body, metadata)).execute()
                .mapError { InternalGetCheckoutErrors(it, sessionStore) }

        // The copy shares the same body value and metadata map.
        override fun copy(): GetCheckoutRequest = GetCheckout(storeId, body, metadata)
    }
}
