/*
 * Declares a call that yields a list of Order or OrderHistoryErrors; sortBy, pageNumber and
 * pageSize each return a GetOrderHistoryRequest, so they can be chained before execute.
 */
package com.obrario.wcs.account.order.getorderhistory

import com.obrario.sdk.account.order.error.OrderHistoryErrors
import com.obrario.sdk.account.order.model.Order
import com.obrario.sdk.core.ApiCall

interface GetOrderHistoryRequest : ApiCall<List<Order>, OrderHistoryErrors> {
    fun sortBy(sortBy: Int): GetOrderHistoryRequest

    fun pageNumber(pageNumber: Int): GetOrderHistoryRequest

    fun pageSize(pageSize: Int): GetOrderHistoryRequest
}
