/*
 * Builds calls that fetch the details of one return for the configured store. createRequest reads
 * storeInfo.storeId once and stores it in an inner request, together with the return id and the
 * offline flag. On execute, the client call is wrapped by the session-handling factory and run.
 * Any error is then wrapped in ReturnErrors with the session store, so callers see
 * ReturnOrderErrors.
 */
package com.obrario.wcs.account.order.getreturnorderdetails

import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.order.ReturnErrors
import com.obrario.wcs.session.SessionHandlingCallFactory

class GetReturnOrderDetailsFactory(
    private val internalAccountClient: InternalAccountClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) : GetReturnOrderDetailsRequestFactory {

    override fun createRequest(returnId: String, isOffline: Boolean): GetReturnOrderDetailsRequest =
        GetReturnOrderDetails(storeInfo.storeId, returnId, isOffline)

    private inner class GetReturnOrderDetails(private val storeId: String, private val returnId: String, private val isOffline: Boolean) :
        GetReturnOrderDetailsRequest {
        // The client call is built inside execute, so each run of this request asks the client for
        // a fresh call.
        override fun execute(): ApiResponse<OrderDetails, ReturnOrderErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalAccountClient.getReturnOrderDetails(storeId, returnId, isOffline)).execute()
                .mapError { ReturnErrors(it, sessionStore) }

        // The copy reuses the captured store id, return id and flag; it does not read storeInfo
        // again.
        override fun copy(): GetReturnOrderDetailsRequest = GetReturnOrderDetails(storeId, returnId, isOffline)
    }
}
