/*
 * Retrofit interface of the recommendation host. RecommendationApiClient builds each Call and runs
 * it through SessionHandlingClient.executeCall. The paths have no leading slash, so Retrofit
 * appends them to the path of the base URL.
 */
package com.dranelix.api.client.recommendation.client;

import com.dranelix.api.client.recommendation.pojo.InternalOutfits;
import com.dranelix.api.client.recommendation.pojo.InternalVisualRecommendations;
import com.dranelix.api.client.recommendation.pojo.InternalVisualSearch;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The recommendation service: products that look like a product, and products that look like a picture. */
public interface InternalClient {

    /**
     * The pid and the two strings go out as query parameters. Retrofit leaves a null String
     * parameter out of the query.
     */
    @GET("recs/api/visual")
    Call<InternalVisualRecommendations> getVisualRecommendations(@Query("pid") int pid, @Query("brand") String brand,
                                                                 @Query("country") String country);

    /**
     * Every argument becomes a query parameter. gender is sent as segment, size as limit and image
     * as imageUrl. RecommendationApiClient reads the answer differently when stack is LAD.
     */
    @GET("retina/visual-search")
    Call<InternalVisualSearch> getVisualSearch(@Query("imageUrl") String image, @Query("brand") String brand,
                                               @Query("country") String country, @Query("language") String language,
                                               @Query("stack") String stack, @Query("segment") String gender,
                                               @Query("limit") int limit, @Query("includeOutOfStock") boolean includeOutOfStock,
                                               @Query("eip") boolean eip, @Query("provider") String searchProvider);

    /**
     * RecommendationApiClient.getOutfits passes the channel's name and the brand name in lower
     * case.
     */
    @GET("api/styling/products")
    Call<InternalOutfits> getOutfits(@Query("pid") int pid, @Query("includeSlotQueues") boolean includeSlotQueues,
                                     @Query("channel") String channel, @Query("brand") String brand);
}
