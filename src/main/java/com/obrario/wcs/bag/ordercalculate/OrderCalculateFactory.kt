/*
 * Builds order-calculate calls for the configured store and sends them through the
 * session-handling call factory. Failures map to InternalBagErrors over the session store. The
 * optional clearMessages flag is set by returning a new request.
 */
package com.obrario.wcs.bag.ordercalculate

import javax.inject.Inject
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalBagErrors
import com.obrario.wcs.session.SessionHandlingCallFactory

/** Recalculates the bag against stock and prices; lines no longer available come back as removed items. */
class OrderCalculateFactory @Inject constructor(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : OrderCalculateRequestFactory {

    /**
     * Starts with clearMessages null, so the client receives null for it unless clearMessages() is
     * called.
     */
    override fun createRequest(): OrderCalculateRequest = OrderCalculate(storeInfo.storeId, null)

    private inner class OrderCalculate(private val storeId: String, private val clearMessages: Boolean?) : OrderCalculateRequest {
        // Returns a new request instead of changing this one, so an earlier request object keeps
        // its previous flag.
        override fun clearMessages(clearMessages: Boolean): OrderCalculateRequest = OrderCalculate(storeId, clearMessages)

        override fun execute(): ApiResponse<Bag, GetBagErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.orderCalculate(storeId, clearMessages)).execute()
                .mapError { InternalBagErrors(it, sessionStore) }

        override fun copy(): OrderCalculateRequest = OrderCalculate(storeId, clearMessages)
    }
}
