/*
 * Declares the Retrofit endpoints that the account factories call. Each returns a
 * ComposableApiCall carrying raw errors, which the factories run inside a session-handling call
 * and then map into typed errors. Every path starts with the store id, so callers pass the store
 * they run against. Paths with the literal @self segment carry no user id; the only ids in paths
 * are store, order, return and address ids.
 */
package com.obrario.wcs.account

import com.obrario.sdk.account.order.model.Returns
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.credit.model.CreditsHistory
import com.obrario.sdk.account.order.model.Order
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.account.reservations.model.Reservations
import com.obrario.wcs.account.order.returnorder.InternalReturnOrder
import com.obrario.wcs.account.order.returnorder.ReturnOrderLabel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The commerce API's account endpoints: addresses, orders and their returns, reservations and store credit. */
interface InternalAccountClient {

    @POST("{storeId}/order/{orderId}/returns")
    fun returnOrder(@Path("storeId") storeId: String, @Path("orderId") orderId: String, @Body body: InternalReturnOrder): ComposableApiCall<Returns, ApiRawErrorEmitter>

    /**
     * The offline flag is not nullable, so Retrofit always sends it as true or false in the query.
     */
    @GET("{storeId}/returns/{returnId}")
    fun getReturnOrderDetails(@Path("storeId") storeId: String, @Path("returnId") returnId: String, @Query("offline") offline: Boolean): ComposableApiCall<OrderDetails, ApiRawErrorEmitter>

    /**
     * Retrofit leaves out only null query values, so carrierCode and language are sent on every
     * call.
     */
    @GET("{storeId}/returns/{returnId}/label")
    fun getReturnOrderLabel(@Path("storeId") storeId: String, @Path("returnId") returnId: String, @Query("carrierCode") carrierCode: String,
                            @Query("language") language: String): ComposableApiCall<ReturnOrderLabel, ApiRawErrorEmitter>

    @GET("{storeId}/reservations/@self")
    fun getReservations(@Path("storeId") storeId: String): ComposableApiCall<Reservations, ApiRawErrorEmitter>

    @GET("{storeId}/credits/@self")
    fun getCreditsHistory(@Path("storeId") storeId: String): ComposableApiCall<CreditsHistory, ApiRawErrorEmitter>

    @GET("{storeId}/person/@self/contact")
    fun getAddresses(@Path("storeId") storeId: String): ComposableApiCall<InternalAddresses, ApiRawErrorEmitter>

    @POST("{storeId}/person/@self/contact")
    fun addAddress(@Path("storeId") storeId: String, @Body body: Map<String, @JvmSuppressWildcards Any>): ComposableApiCall<InternalAddressId, ApiRawErrorEmitter>

    @PUT("{storeId}/person/@self/contact/{addressId}")
    fun updateAddress(@Path("storeId") storeId: String, @Path("addressId") addressId: String,
                      @Body body: Map<String, @JvmSuppressWildcards Any>): ComposableApiCall<InternalAddressId, ApiRawErrorEmitter>

    /**
     * The response has no body; Unit means only success or failure matters.
     */
    @DELETE("{storeId}/person/@self/contact/{addressId}")
    fun removeAddress(@Path("storeId") storeId: String, @Path("addressId") addressId: String): ComposableApiCall<Unit, ApiRawErrorEmitter>

    /**
     * Retrofit drops any of sortBy, pageNumber or pageSize passed as null. For example, (null, 2,
     * null) sends only pageNumber=2, and all nulls send no query string.
     */
    @GET("{storeId}/order/@history")
    fun getOrderHistory(@Path("storeId") storeId: String, @Query("sortBy") sortBy: Int?, @Query("pageNumber") pageNumber: Int?,
                        @Query("pageSize") pageSize: Int?): ComposableApiCall<InternalOrderHistory, ApiRawErrorEmitter>

    /**
     * GetOrderDetailsFactory passes the external order id here.
     */
    @GET("{storeId}/order/{orderId}")
    fun getOrderDetails(@Path("storeId") storeId: String, @Path("orderId") orderId: String): ComposableApiCall<OrderDetails, ApiRawErrorEmitter>
}

/** The saved addresses. */
data class InternalAddresses(val addresses: List<Address> = emptyList())

/** The id the server gave a saved address. */
data class InternalAddressId(val addressId: String = "")

/** One page of the order history. */
data class InternalOrderHistory(val orders: List<Order> = emptyList(), val totalSize: Int = 0)
