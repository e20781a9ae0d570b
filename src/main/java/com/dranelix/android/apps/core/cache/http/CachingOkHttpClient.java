/*
 * OkHttp client that wraps each new call in a CachedCall sharing one CacheManager when caching is
 * enabled; otherwise it creates ordinary OkHttp calls. The flag is fixed at construction.
 */
package com.dranelix.android.apps.core.cache.http;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class CachingOkHttpClient extends OkHttpClient {

    private final CacheManager cacheManager;
    private final boolean isCachingEnabled;

    public CachingOkHttpClient(CacheManager cacheManager, boolean isCachingEnabled) {
        this.cacheManager = cacheManager;
        this.isCachingEnabled = isCachingEnabled;
    }

    @Override
    public Call newCall(Request request) {
        if (isCachingEnabled) {
            return new CachedCall(this, request, cacheManager);
        } else {
            return super.newCall(request);
        }
    }
}
