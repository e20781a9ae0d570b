/*
 * Retrofit interface with one GET per brand. Each method reads a static events JSON file whose
 * name includes the region, and each parses into a single InternalEvent.
 */
package com.dranelix.api.client.event.client;

import com.dranelix.api.client.event.pojo.InternalEvent;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface InternalClient {

    /**
     * These paths are resolved against the base URL handed to ApiClientFactory in ClientModule,
     * which gives each brand its own host.
     */
    @GET("/outnet/content/generic/scripts/common/TON-events-{region}.json")
    Call<InternalEvent> getTonEvents(@Path("region") String region);

    @GET("/mrporter/content/generic/scripts/common/tab/MrP-events-{region}.json")
    Call<InternalEvent> getMrpEvents(@Path("region") String region);

    @GET("/alfresco/nap/webAssets/NAPMobileApp/NAPevents_{region}.json")
    Call<InternalEvent> getNapEvents(@Path("region") String region);
}
