package com.obrario.wcs.wishlist

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.wishlist.model.WishList
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The commerce API's primary wish list endpoints. */
interface InternalWishListClient {

    @GET("{storeId}/wishlist/v2/@default")
    fun getPrimaryWishList(@Path("storeId") storeId: String, @Query("pageNumber") pageNumber: Int?, @Query("pageSize") pageSize: Int?,
                           @QueryMap queryParams: Map<String, String>): ComposableApiCall<WishList, ApiRawErrorEmitter>

    @POST("{storeId}/wishlist/v2/@default")
    fun addToPrimaryWishList(@Path("storeId") storeId: String, @Body body: InternalWishListItems, @Query("secure") secure: Boolean,
                             @QueryMap queryParams: Map<String, String>): ComposableApiCall<WishList, ApiRawErrorEmitter>

    @DELETE("{storeId}/wishlist/v2/@default")
    fun removeFromPrimaryWishList(@Path("storeId") storeId: String, @Query("itemId") itemId: String): ComposableApiCall<WishList, ApiRawErrorEmitter>
}

/** The product sizes to add, as the request body names them. */
data class InternalWishListItems(val items: List<String>)
