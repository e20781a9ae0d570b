/*
 * Retrofit calls for the shop's locality data, its legacy country list and place details, which
 * Gson reads into the country pojo classes.
 */
package com.dranelix.api.client.country.client;

import com.dranelix.api.client.country.pojo.Channel;
import com.dranelix.api.client.country.pojo.Currency;
import com.dranelix.api.client.country.pojo.InternalAll;
import com.dranelix.api.client.country.pojo.InternalCountry;
import com.dranelix.api.client.country.pojo.countryservice.InternalCountries;
import com.dranelix.api.client.country.pojo.place.Place;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The shop's locality web API (the paths of Endpoint.COUNTRY_*), its legacy country service and
 * the place-details lookup of the address form.
 */
public interface InternalClient {

    /**
     * A leading slash makes Retrofit resolve the path against the root of the base URL's host,
     * dropping any path the base URL carries.
     */
    @GET("/webapi/locality/all.json")
    Call<InternalAll> getAll();

    @GET("/webapi/locality/channel.json")
    Call<Channel> getCurrentChannel();

    @GET("/webapi/locality/country.json")
    Call<InternalCountry> getCurrentCountry();

    @GET("/webapi/locality/currency.json")
    Call<Currency> getCurrentCurrency();

    /**
     * A GET that changes the current country and answers with the same shape as getAll; the
     * channel and country code fill the path.
     */
    @GET("/{channel}/api/locality/changecountry/{countryCode}.json")
    Call<InternalAll> changeCurrentCountry(@Path("channel") String channel, @Path("countryCode") String countryCode);

    @GET("/countryservice/1/{storeId}.json")
    Call<InternalCountries> getLegacyCountries(@Path("storeId") String storeId);

    /**
     * Both values are sent as the query parameters placeid and key, and the answer is parsed into
     * Place.
     */
    @GET("/maps/api/place/details/json")
    Call<Place> getPlaceDetails(@Query("placeid") String placeId, @Query("key") String key);
}
