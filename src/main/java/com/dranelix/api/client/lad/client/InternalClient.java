/*
 * Retrofit declaration of the catalogue endpoints used by LadApiClient and its request builders.
 * Product calls (summaries, detail, sizes, designer sale pids) put brand, country and language
 * into the path. Reference-data calls (categories, colours, brands) take them as query parameters
 * instead. Paths have no leading slash, so Retrofit resolves them against the base URL's path.
 */
package com.dranelix.api.client.lad.client;

import com.dranelix.api.client.lad.pojo.category.InternalCategories;
import com.dranelix.api.client.lad.pojo.colour.InternalColours;
import com.dranelix.api.client.lad.pojo.designer.InternalDesigners;
import com.dranelix.api.client.lad.pojo.pids.Pids;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.InternalSummariesResponse;
import com.dranelix.api.client.lad.pojo.size.SizesResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The LAD (listings and details) catalogue API, the paths of Endpoint.LAD_*: the brand, country
 * and language are path segments of the product calls.
 */
public interface InternalClient {

    /**
     * limit and offset are path segments, not query parameters; the optional filters travel in the
     * map, so {categoryIds=1,2, onSale=true} is sent as ?categoryIds=1,2&onSale=true.
     */
    @GET("{brand}/{country}/{language}/{limit}/{offset}/summaries")
    Call<InternalSummariesResponse> getSummaries(@Path("brand") String brand, @Path("country") String country,
                                                 @Path("language") String language, @Path("limit") int limit,
                                                 @Path("offset") int offset, @QueryMap Map<String, String> query);

    /**
     * pid is an int, so the product id goes into the path in plain decimal.
     */
    @GET("{brand}/{country}/{language}/detail/{pid}")
    Call<DetailsData> getDetails(@Path("brand") String brand, @Path("country") String country,
                                 @Path("language") String language, @Path("pid") int pid);

    @GET("{brand}/{country}/{language}/sizes")
    Call<SizesResponse> getSizes(@Path("brand") String brand, @Path("country") String country,
                                 @Path("language") String language);

    /**
     * No language segment here; the answer is product ids only.
     */
    @GET("{brand}/{country}/designer/{designerId}/sale/pids")
    Call<Pids> getDesignerSalePids(@Path("brand") String brand, @Path("country") String country,
                                   @Path("designerId") String designerId);

    @GET("categories")
    Call<InternalCategories> getCategories(@Query("country") String country, @Query("language") String language);

    @GET("colours")
    Call<InternalColours> getColours(@Query("language") String language);

    /**
     * Designers are served from a path named brands.
     */
    @GET("brands")
    Call<InternalDesigners> getDesigners(@Query("country") String country, @Query("language") String language);
}
