/*
 * Declares the Retrofit endpoints under {storeId}/wishlist/v2. The fixed @default segment
 * addresses the primary list and a numeric {wishListId} addresses any other, with matching read,
 * add, remove and update calls for each. There are also list-wide items, closet and alerts calls.
 * InternalWishListUpdate, InternalWishListItems and InternalWishListAlertsSeen are the bodies
 * these methods send.
 */
package com.obrario.wcs.wishlist

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListAlertStatus
import com.obrario.sdk.wishlist.model.WishListAlerts
import com.obrario.sdk.wishlist.model.WishListCreation
import com.obrario.wcs.wishlist.pojo.InternalWishListsItems
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The commerce API's wish list endpoints: the primary list, named lists by id, all items and alerts. */
interface InternalWishListClient {

    @GET("{storeId}/wishlist/v2/@default")
    fun getPrimaryWishList(@Path("storeId") storeId: String, @Query("pageNumber") pageNumber: Int?, @Query("pageSize") pageSize: Int?,
                           @Query("sortBy") sortBy: Int?, @Query("availability") availability: Int?, @Query("categoryId") categoryIds: String?,
                           @QueryMap queryParams: Map<String, String>): ComposableApiCall<WishList, ApiRawErrorEmitter>

    /**
     * secure is a non-null Boolean, so it is always sent as true or false, unlike
     * getWishListById's optional String.
     */
    @POST("{storeId}/wishlist/v2/@default")
    fun addToPrimaryWishList(@Path("storeId") storeId: String, @Body body: InternalWishListItems, @Query("secure") secure: Boolean,
                             @QueryMap queryParams: Map<String, String>): ComposableApiCall<WishList, ApiRawErrorEmitter>

    /**
     * Removes one item per call, named by the itemId query, and answers a WishList.
     */
    @DELETE("{storeId}/wishlist/v2/@default")
    fun removeFromPrimaryWishList(@Path("storeId") storeId: String, @Query("itemId") itemId: String): ComposableApiCall<WishList, ApiRawErrorEmitter>

    /**
     * Takes no queryParams, unlike updateWishListById.
     */
    @PUT("{storeId}/wishlist/v2/@default")
    fun updatePrimaryWishList(@Path("storeId") storeId: String, @Body body: InternalWishListUpdate): ComposableApiCall<WishList, ApiRawErrorEmitter>

    /**
     * Answers the InternalWishLists wrapper rather than a bare list.
     */
    @GET("{storeId}/wishlist/v2")
    fun getAllWishLists(@Path("storeId") storeId: String): ComposableApiCall<InternalWishLists, ApiRawErrorEmitter>

    /**
     * Reuses InternalWishListUpdate as the new list's body and answers a WishListCreation.
     */
    @POST("{storeId}/wishlist/v2")
    fun createWishList(@Path("storeId") storeId: String, @Body body: InternalWishListUpdate): ComposableApiCall<WishListCreation, ApiRawErrorEmitter>

    /**
     * wishListId is a Long, so only numeric ids can be addressed; secure here is optional and
     * omitted when null.
     */
    @GET("{storeId}/wishlist/v2/{wishListId}")
    fun getWishListById(@Path("storeId") storeId: String, @Path("wishListId") wishListId: Long, @Query("secure") secure: String?,
                        @Query("pageNumber") pageNumber: Int?, @Query("pageSize") pageSize: Int?, @Query("sortBy") sortBy: Int?,
                        @Query("availability") availability: Int?, @Query("categoryId") categoryIds: String?,
                        @QueryMap queryParams: Map<String, String>): ComposableApiCall<WishList, ApiRawErrorEmitter>

    /**
     * Same body and always-sent secure flag as addToPrimaryWishList, on a list chosen by id.
     */
    @POST("{storeId}/wishlist/v2/{wishListId}")
    fun addToWishListById(@Path("storeId") storeId: String, @Path("wishListId") wishListId: Long, @Body body: InternalWishListItems,
                          @Query("secure") secure: Boolean, @QueryMap queryParams: Map<String, String>): ComposableApiCall<WishList, ApiRawErrorEmitter>

    /**
     * Shares verb and path with deleteWishList; only the itemId query tells removing an item apart
     * from deleting the whole list.
     */
    @DELETE("{storeId}/wishlist/v2/{wishListId}")
    fun removeFromWishListById(@Path("storeId") storeId: String, @Path("wishListId") wishListId: Long,
                               @Query("itemId") itemId: String): ComposableApiCall<WishList, ApiRawErrorEmitter>

    /**
     * Unlike updatePrimaryWishList, extra queryParams can be passed.
     */
    @PUT("{storeId}/wishlist/v2/{wishListId}")
    fun updateWishListById(@Path("storeId") storeId: String, @Path("wishListId") wishListId: Long, @Body body: InternalWishListUpdate,
                           @QueryMap queryParams: Map<String, String>): ComposableApiCall<WishList, ApiRawErrorEmitter>

    /**
     * No itemId: this DELETE removes the list itself and answers no body.
     */
    @DELETE("{storeId}/wishlist/v2/{wishListId}")
    fun deleteWishList(@Path("storeId") storeId: String, @Path("wishListId") wishListId: Long): ComposableApiCall<Unit, ApiRawErrorEmitter>

    /**
     * The only read with showNotificationStatus; as with the others, null arguments are left out
     * of the URL.
     */
    @GET("{storeId}/wishlist/v2/items")
    fun getAllWishListsItems(@Path("storeId") storeId: String, @Query("pageNumber") pageNumber: Int?, @Query("pageSize") pageSize: Int?,
                             @Query("sortBy") sortBy: Int?, @Query("availability") availability: Int?, @Query("categoryId") categoryIds: String?,
                             @Query("showNotificationStatus") showNotificationStatus: Boolean?,
                             @QueryMap queryParams: Map<String, String>): ComposableApiCall<InternalWishListsItems, ApiRawErrorEmitter>

    /**
     * Same query set as getPrimaryWishList, on the closet path.
     */
    @GET("{storeId}/wishlist/v2/closet")
    fun getClosetWishList(@Path("storeId") storeId: String, @Query("pageNumber") pageNumber: Int?, @Query("pageSize") pageSize: Int?,
                          @Query("sortBy") sortBy: Int?, @Query("availability") availability: Int?, @Query("categoryId") categoryIds: String?,
                          @QueryMap queryParams: Map<String, String>): ComposableApiCall<WishList, ApiRawErrorEmitter>

    /**
     * Reads the alerts that setWishListAlertsAsSeen updates.
     */
    @GET("{storeId}/wishlist/v2/alerts")
    fun getWishListAlerts(@Path("storeId") storeId: String): ComposableApiCall<WishListAlerts, ApiRawErrorEmitter>

    /** Marks the alerts of the given items as read; the answer is the alerts as they are now. */
    @PUT("{storeId}/wishlist/v2/alerts")
    fun setWishListAlertsAsSeen(@Path("storeId") storeId: String, @Body body: InternalWishListAlertsSeen): ComposableApiCall<WishListAlerts, ApiRawErrorEmitter>
}

/** A wish list's name and visibility; null fields are left as they are. */
data class InternalWishListUpdate(val name: String? = null, val isPublic: Boolean? = null, val description: String? = null, val isDefault: Boolean? = null)

/**
 * Wrapper that getAllWishLists answers; built without arguments, it holds an empty list.
 */
data class InternalWishLists(val wishLists: List<WishList> = emptyList())

/** Which page of a list's items to read, and how they are sorted and filtered; null fields are not sent. */
data class InternalWishListQuery(val pageNumber: Int? = null, val pageSize: Int? = null, val sortBy: Int? = null, val availability: Int? = null,
                                 val categoryIds: String? = null, val showNotificationStatus: Boolean? = null)

/** The product sizes to add, as the request body names them. */
data class InternalWishListItems(val items: List<String>)

/** The items whose alerts are now read. */
data class InternalWishListAlertsSeen(val partNumbers: List<String>, val status: WishListAlertStatus = WishListAlertStatus.READ)
