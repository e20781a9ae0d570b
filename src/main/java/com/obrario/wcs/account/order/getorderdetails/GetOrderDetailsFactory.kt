/*
 * Builds order-details requests fixed to the store at creation time. Execute runs a new
 * getOrderDetails call under session handling and maps failures to OrderErrors.
 */
package com.obrario.wcs.account.order.getorderdetails

import com.obrario.sdk.account.order.error.OrderDetailsErrors
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.order.OrderErrors
import com.obrario.wcs.session.SessionHandlingCallFactory

/** One order in full, by the order number the shopper sees (the external order id). */
class GetOrderDetailsFactory(
    private val internalAccountClient: InternalAccountClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) {

    fun createRequest(externalOrderId: String): GetOrderDetailsRequest = storeInfo.storeId.let { storeId ->
        object : GetOrderDetailsRequest {
            override fun execute(): ApiResponse<OrderDetails, OrderDetailsErrors> =
                sessionHandlingCallFactory.createApiCall(storeId, internalAccountClient.getOrderDetails(storeId, externalOrderId)).execute()
                    .mapError { OrderErrors(it) }

            // Returning the same object is enough: it holds only the captured store and order ids,
            // and execute builds a new Retrofit call each time.
            override fun copy(): GetOrderDetailsRequest = this
        }
    }
}
