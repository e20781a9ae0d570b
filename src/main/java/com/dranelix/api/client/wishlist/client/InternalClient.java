/*
 * Retrofit interface whose methods return unexecuted Call objects; WishListApiClient builds them
 * and hands them to SessionHandlingClient.executeCall. Every path except refresh begins with a
 * {channel} segment supplied by the caller. Lists of items travel either as repeated query
 * parameters or inside request bodies built as maps.
 */
package com.dranelix.api.client.wishlist.client;

import com.dranelix.api.client.wishlist.pojo.WishListItems;
import com.dranelix.api.client.wishlist.pojo.WishListSync;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The web shop's wish list API (legacy web app): read a page, add or remove one item, and sync. */
public interface InternalClient {

    @GET("{channel}/api/wishlist/items.json")
    Call<WishListItems> getWishList(@Path("channel") String channel, @Query("itemId") List<Integer> itemIds,
                                    @Query("summaries") boolean withSummaries, @Query("account") String userName,
                                    @Query("country") String country, @Query("language") String language,
                                    @Query("offset") int offset, @Query("limit") int limit);

    @POST("{channel}/api/wishlist/addsku/{sku}.json")
    Call<WishListSync> addItem(@Path("channel") String channel, @Path("sku") String sku, @Query("account") String userName,
                               @HeaderMap Map<String, String> headers);

    /**
     * Takes no account, query or headers; the item is identified only by its id in the path.
     */
    @POST("{channel}/api/wishlist/remove/{itemId}.json")
    Call<WishListSync> removeItem(@Path("channel") String channel, @Path("itemId") Integer itemId);

    /**
     * The map is serialized as the request body, while account, locale and paging go in the query
     * string.
     */
    @POST("{channel}/api/wishlist/sync.json")
    Call<WishListSync> syncWishList(@Path("channel") String channel, @Query("account") String userName,
                                    @Query("country") String country, @Query("language") String language,
                                    @Query("offset") int offset, @Query("limit") int limit, @Body Map<String, Object> body,
                                    @HeaderMap Map<String, String> headers);

    /**
     * The only relative path without a channel segment, and it sends no account and no headers;
     * only country, language and the body go out.
     */
    @POST("api/wishlist/refresh.json")
    Call<WishListSync> refreshLocalWishList(@Query("country") String country, @Query("language") String language,
                                            @Body Map<String, Object> body);
}
