/*
 * Retrofit interface for two wishlist item deletions, each written as a Kotlin suspend function
 * whose Continuation receives an IOResult of Unit.
 */
package com.obrario.wcs.wishlist;

import kotlin.Unit;

import com.obrario.sdk.core.IOResult;

import kotlin.coroutines.Continuation;

import retrofit2.http.DELETE;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WishListClientApi {

    @DELETE("wcs/resources/store/{storeId}/wishlist/v2/@default")
    Object removeFromPrimaryWishList(@Path("storeId") String storeId, @Query("itemId") String itemId, Continuation<? super IOResult<Unit>> continuation);

    /**
     * Same deletion against one specific wishlist, with the numeric uniqueId placed in the path.
     */
    @DELETE("wcs/resources/store/{storeId}/wishlist/v2/{uniqueId}")
    Object removeFromWishListById(@Path("storeId") String storeId, @Path("uniqueId") long uniqueId, @Query("itemId") String itemId, Continuation<? super IOResult<Unit>> continuation);

}
