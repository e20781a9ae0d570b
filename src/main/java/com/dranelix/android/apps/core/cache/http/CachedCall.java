/*
 * Replaces a plain network call with one that hands execution to CacheManager, using a cache
 * policy worked out once, in the constructor, from the request URL. The first Endpoint whose
 * information matches the URL supplies time to live and flags; otherwise a default token is used.
 */
package com.dranelix.android.apps.core.cache.http;

import com.dranelix.android.apps.core.cache.endpoint.Endpoint;
import com.dranelix.android.apps.utils.L;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class CachedCall extends Call {

    private final Request request;
    private final CacheManager cacheManager;
    private final CacheToken cacheToken;

    CachedCall(OkHttpClient client, Request request, CacheManager cacheManager) {
        super(client, request);
        this.request = request;
        this.cacheManager = cacheManager;
        cacheToken = getCacheToken(request);
    }

    private CacheToken getCacheToken(Request request) {
        String url = request.urlString();
        CacheToken token;
        // Endpoints are tried in declaration order and the first match wins, so an earlier broad
        // pattern hides a later narrower one.
        for (Endpoint endpoint : Endpoint.values()) {
            if (endpoint.information.matchesUrl(url)) {
                token = new CacheToken(url, endpoint.information.getCacheTimeToLive(), CacheToken.md5(url),
                        endpoint.information.isForceRefresh(), endpoint.information.isCachePriority());
                return token;
            }
        }
        L.d(L.LogType.CACHING, this, "Default cache policy for API endpoint: " + url);
        token = CacheToken.getDefault(url);
        return token;
    }

    @Override
    public Response execute() throws IOException {
        // The real network fetch is passed as a deferred call, so CacheManager decides whether
        // super.execute runs at all.
        return cacheManager.getResponse(cacheToken, request, () -> super.execute());
    }

    interface DeferredCall {
        Response execute() throws IOException;
    }
}
