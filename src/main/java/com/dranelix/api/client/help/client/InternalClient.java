package com.dranelix.api.client.help.client;

import com.dranelix.api.client.help.pojo.InternalHelp;
import com.dranelix.api.client.help.pojo.InternalShippingMethods;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The help pages of a brand in a language, and the delivery options for an address. */
public interface InternalClient {

    @GET("help/{brand}/{language}")
    Call<InternalHelp> getHelp(@Path("brand") String brand, @Path("language") String language, @Query("channel") String channel);

    @GET("help/{brand}/shipping")
    Call<InternalShippingMethods> getShippingMethods(@Path("brand") String brand, @Query("channel") String channel,
                                                     @Query("country") String country, @Query("postcode") String postcode);
}
