/*
 * Retrofit calls for the content JSON, which Gson reads into the pojo classes.
 */
package com.dranelix.api.client.content.client;

import com.dranelix.api.client.content.pojo.DLPContent;
import com.dranelix.api.client.content.pojo.DLPContentItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The web shop's landing pages by channel and language. */
public interface InternalClient {

    /**
     * The paths have no leading slash, so they resolve under the base URL: channel intl and
     * language de give intl/api/content/dlp.json?language=de.
     */
    @GET("{channel}/api/content/dlp.json")
    Call<DLPContent> getDLPList(@Path("channel") String channel, @Query("language") String language);

    @GET("{channel}/api/content/dlp/{pageId}.json")
    Call<DLPContentItem> getSingleDLP(@Path("channel") String channel, @Path("pageId") String pageId, @Query("language") String language);
}
