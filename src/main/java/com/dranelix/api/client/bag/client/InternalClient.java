package com.dranelix.api.client.bag.client;

import com.dranelix.api.client.bag.pojo.BasketSync;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The web shop's basket API (legacy web app): the bag, and a sync that applies a list of transactions. */
public interface InternalClient {

    @GET("{channel}/api/basket/sync.json")
    Call<BasketSync> getBag(@Path("channel") String channel, @Query("country") String country,
                            @Query("language") String language);

    @POST("{channel}/api/basket/sync.json")
    Call<BasketSync> syncBasket(@Path("channel") String channel, @Query("country") String country,
                                @Query("language") String language, @Body Map<String, Object> body,
                                @HeaderMap Map<String, String> headers);
}
