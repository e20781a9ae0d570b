/*
 * Builds calls that create a return for one order. createRequest pairs the current store id and
 * order id with an InternalReturnOrder that holds only the lines, so every bank field starts null.
 * Each bank setter copies the body with one field changed and wraps it in a new request through
 * with. The receiver keeps its own body, so setters chain in any order and give the same result.
 * execute sends the body through the session-handling call and wraps errors in ReturnErrors with
 * the session store.
 */
package com.obrario.wcs.account.order.returnorder

import com.obrario.sdk.account.order.model.Returns
import com.obrario.sdk.account.order.request.returnorder.ReturnOrderLines
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.order.ReturnErrors
import com.obrario.wcs.account.order.getreturnorderdetails.ReturnOrderErrors
import com.obrario.wcs.session.SessionHandlingCallFactory
import javax.inject.Inject

class ReturnOrderFactory @Inject constructor(
    private val internalAccountClient: InternalAccountClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) : ReturnOrderRequestFactory {

    override fun createRequest(orderId: String, orderLines: List<ReturnOrderLines>): ReturnOrderRequest =
        ReturnOrder(storeInfo.storeId, orderId, InternalReturnOrder(orderLines))

    private inner class ReturnOrder(private val storeId: String, private val orderId: String, private val body: InternalReturnOrder) : ReturnOrderRequest {
        // Calling the same setter twice keeps the last value, because each data-class copy
        // replaces only that one field; for example, bankCode("A").bankCode("B") sends B.
        override fun bankCode(bankCode: String): ReturnOrderRequest = with(body.copy(bankCode = bankCode))
        override fun sortCode(sortCode: String): ReturnOrderRequest = with(body.copy(sortCode = sortCode))
        override fun swiftCode(swiftCode: String): ReturnOrderRequest = with(body.copy(swiftCode = swiftCode))
        override fun accountName(accountName: String): ReturnOrderRequest = with(body.copy(accountName = accountName))
        override fun accountNo(accountNo: String): ReturnOrderRequest = with(body.copy(accountNo = accountNo))
        override fun branchCity(branchCity: String): ReturnOrderRequest = with(body.copy(branchCity = branchCity))
        override fun branchName(branchName: String): ReturnOrderRequest = with(body.copy(branchName = branchName))
        override fun bankName(bankName: String): ReturnOrderRequest = with(body.copy(bankName = bankName))

        // Only the body changes; storeId and orderId carry over from this request.
        private fun with(body: InternalReturnOrder): ReturnOrderRequest = ReturnOrder(storeId, orderId, body)

        // The client call is built at execute time from the body as it stands after all setters.
        override fun execute(): ApiResponse<Returns, ReturnOrderErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalAccountClient.returnOrder(storeId, orderId, body)).execute()
                .mapError { ReturnErrors(it, sessionStore) }

        // The copy reuses the same body value and the store id captured at creation.
        override fun copy(): ReturnOrderRequest = ReturnOrder(storeId, orderId, body)
    }
}
