/*
 * Immutable pair of a response and the cache entry it came from. A null entry means the response
 * was not cached, which isCached reports.
 */
package com.dranelix.android.apps.core.cache.http;

import com.dranelix.android.apps.core.database.ormlite.pojo.CacheEntry;
import com.squareup.okhttp.Response;

public class ResponseAndMetadata {

    private final Response response;
    private final CacheEntry metadata;

    ResponseAndMetadata(Response response, CacheEntry metadata) {
        this.response = response;
        this.metadata = metadata;
    }

    public Response getResponse() {
        return response;
    }

    public CacheEntry getMetadata() {
        return metadata;
    }

    public boolean isCached() {
        return metadata != null;
    }
}
