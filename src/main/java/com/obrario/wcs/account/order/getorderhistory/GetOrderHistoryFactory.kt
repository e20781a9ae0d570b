/*
 * Builds immutable order-history requests. CreateRequest fixes the current store and leaves sort
 * and paging unset, and each setter returns a new request with one value replaced. Execute sends
 * only the values that were set, unwraps the page's orders and maps failures to OrderErrors.
 */
package com.obrario.wcs.account.order.getorderhistory

import javax.inject.Inject
import com.obrario.sdk.account.order.error.OrderHistoryErrors
import com.obrario.sdk.account.order.model.Order
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.order.OrderErrors
import com.obrario.wcs.session.SessionHandlingCallFactory

/** The signed-in user's orders, one page at a time. */
class GetOrderHistoryFactory @Inject constructor(
    private val internalAccountClient: InternalAccountClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) {

    /**
     * With all three values null, Retrofit sends no query parameters until a setter fills one.
     */
    fun createRequest(): GetOrderHistoryRequest = GetOrderHistory(storeInfo.storeId, null, null, null)

    private inner class GetOrderHistory(private val storeId: String, private val sortBy: Int?, private val pageNumber: Int?, private val pageSize: Int?) :
        GetOrderHistoryRequest {
        // Each setter keeps the other two values, so createRequest().pageNumber(2).pageSize(20)
        // asks for pageNumber=2&pageSize=20 with no sortBy.
        override fun sortBy(sortBy: Int): GetOrderHistoryRequest = GetOrderHistory(storeId, sortBy, pageNumber, pageSize)

        override fun pageNumber(pageNumber: Int): GetOrderHistoryRequest = GetOrderHistory(storeId, sortBy, pageNumber, pageSize)

        override fun pageSize(pageSize: Int): GetOrderHistoryRequest = GetOrderHistory(storeId, sortBy, pageNumber, pageSize)

        // totalSize from the response is dropped; only the orders list reaches the caller.
        override fun execute(): ApiResponse<List<Order>, OrderHistoryErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalAccountClient.getOrderHistory(storeId, sortBy, pageNumber, pageSize)).execute()
                .mapBody { it.orders }
                .mapError { OrderErrors(it) }

        override fun copy(): GetOrderHistoryRequest = GetOrderHistory(storeId, sortBy, pageNumber, pageSize)
    }
}
