/*
 * Retrofit interface for the CMS homepage endpoint, which returns a list of InternalCMSEvent for a
 * brand, region and language.
 */
package com.dranelix.api.client.event.client;

import com.dranelix.api.client.event.pojo.newcms.InternalCMSEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface InternalCMSClient {

    /**
     * preview is marked encoded so its slash stays literal instead of being escaped to %2F. The
     * other segments are URL-encoded as usual.
     */
    @GET("/api/v1/{preview}pages/homepage/{brand}/{region}/{language}")
    Call<List<InternalCMSEvent>> getEvents(@Path(value = "preview", encoded = true) String preview, @Path("brand") String brand, @Path("region") String region, @Path("language") String language);

}
