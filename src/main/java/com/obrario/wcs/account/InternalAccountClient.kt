package com.obrario.wcs.account

import com.obrario.sdk.account.order.model.Returns
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.account.order.returnorder.InternalReturnOrder
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The commerce API's account endpoints: returns of orders. */
interface InternalAccountClient {

    @POST("{storeId}/order/{orderId}/returns")
    fun returnOrder(@Path("storeId") storeId: String, @Path("orderId") orderId: String, @Body body: InternalReturnOrder): ComposableApiCall<Returns, ApiRawErrorEmitter>

    @GET("{storeId}/returns/{returnId}")
    fun getReturnOrderDetails(@Path("storeId") storeId: String, @Path("returnId") returnId: String, @Query("offline") offline: Boolean): ComposableApiCall<Returns, ApiRawErrorEmitter>
}
