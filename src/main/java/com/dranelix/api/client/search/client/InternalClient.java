/*
 * Retrofit interface of the search service; SearchApiClient builds each Call and runs it through
 * SessionHandlingClient. Both paths start with a slash, so Retrofit resolves them from the host
 * root and ignores any path in the base URL.
 */
package com.dranelix.api.client.search.client;

import com.dranelix.api.client.search.pojo.InternalGroupFieldResultDTO;
import com.dranelix.api.client.search.pojo.Pids;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The shop's search service: suggestions while typing and the products a phrase finds. */
public interface InternalClient {

    /**
     * A null language is left out of the query by Retrofit.
     */
    @GET("/search/autosuggest")
    Call<InternalGroupFieldResultDTO> getAutoSuggests(@Query("country") String countryIso,
                                                      @Query("language") String language,
                                                      @Query("phrase") String phrase);

    /**
     * Each list goes out as one repeated parameter per element, so sizeIds [4, 7] becomes
     * sizeId=4&sizeId=7. A null list adds nothing.
     */
    @GET("/search/pids")
    Call<Pids> getPids(@Query("country") String countryIso,
                       @Query("language") String language,
                       @Query("phrase") String phrase,
                       @Query("sizeId") List<Integer> sizeIds,
                       @Query("brandId") List<Integer> brandIds,
                       @Query("categoryId") List<Integer> categoryIds);
}
