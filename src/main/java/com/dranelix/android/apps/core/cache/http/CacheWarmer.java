/*
 * Builds, once at construction, a fixed list of ready-made HTTP responses whose bodies come from
 * raw resource files bundled with the app, each paired with a cache token for a URL read from
 * string resources. The constructor calls addCacheable for each entry; it resolves the URL, checks
 * it against its endpoint, then turns the raw file into an OkHttp Response with status 200 and a
 * JSON body. A failure to read a file is logged and that entry is dropped, but a URL its endpoint
 * does not match throws and aborts construction. Callers read the result through getCacheableList.
 */
package com.dranelix.android.apps.core.cache.http;

import android.content.Context;
import android.content.res.Resources;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.cache.endpoint.Endpoint;
import com.dranelix.android.apps.core.cache.endpoint.EndpointInformation;
import com.dranelix.android.apps.utils.L;
import com.dranelix.api.client.core.util.IOUtils;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okio.Buffer;
import okio.BufferedSource;

public class CacheWarmer {

    private static final String CACHEABLE_RAW_FILE_TYPE = "raw";

    private final Context applicationContext;
    private final Resources resources;
    private final String packageName;
    private final List<Cacheable> cacheableList;

    @Inject
    public CacheWarmer(Context applicationContext) {
        this.applicationContext = applicationContext;
        resources = applicationContext.getResources();
        packageName = applicationContext.getPackageName();

        cacheableList = new ArrayList<>();

        // List order follows these calls, so designers, colours and categories appear in that
        // order when none are dropped.
        addCacheable(R.string.cacheable_url_designers, Endpoint.LAD_DESIGNERS, "designers");
        addCacheable(R.string.cacheable_url_colours, Endpoint.LAD_COLOURS, "colours");
        addCacheable(R.string.cacheable_url_categories, Endpoint.LAD_CATEGORIES, "categories");
    }

    /**
     * Only an IOException is caught here, so the entry is skipped and construction goes on; the
     * IllegalStateException from getCacheToken is not caught and escapes the constructor.
     */
    private void addCacheable(int urlRes, Endpoint endpoint, String rawFileName) {
        CacheToken cacheToken = getCacheToken(urlRes, endpoint);
        Response response = null;
        try {
            response = createResponse(cacheToken, rawFileName);
        } catch (IOException e) {
            L.e(this, e, "Could not create response for " + cacheToken.toSimpleString());
        }
        if (response != null) {
            cacheableList.add(new Cacheable(cacheToken, response));
        }
    }

    private CacheToken getCacheToken(int urlRes, Endpoint endpoint) {
        String url = applicationContext.getString(urlRes);
        EndpointInformation endpointInfo = endpoint.information;
        if (!endpoint.information.matchesUrl(url)) throw new IllegalStateException("Endpoint " + endpoint + " does not match URL " + url);
        // The time to live is -1 here, where CachedCall passes the endpoint's configured value;
        // forceRefresh and cachePriority still come from the endpoint.
        return new CacheToken(url, -1, CacheToken.md5(url), endpointInfo.isForceRefresh(), endpointInfo.isCachePriority());
    }

    private Response createResponse(CacheToken cacheToken, String rawFileName) throws IOException {
        // The raw resource is looked up by file name at run time, so the name passed in must match
        // a file in the raw folder.
        int id = resources.getIdentifier(rawFileName, CACHEABLE_RAW_FILE_TYPE, packageName);
        // The file is read here only to measure its size; the body itself is built from a second
        // stream opened below.
        String bodyContent = IOUtils.readInputStreamFully(resources.openRawResource(id), "UTF-8");

        Request request = new Request.Builder()
                .url(cacheToken.getUrl())
                .method("GET", null)
                .build();
        // The response carries no headers at all.
        Headers headers = new com.squareup.okhttp.Headers.Builder().build();

        return new com.squareup.okhttp.Response.Builder()
                .request(request)
                .protocol(com.squareup.okhttp.Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .headers(headers)
                .body(new CacheWarmerResponseBody(resources.openRawResource(id), bodyContent.getBytes("UTF-8").length))
                .build();
    }

    public List<Cacheable> getCacheableList() {
        return cacheableList;
    }

    /**
     * Copies the whole input stream into an in-memory buffer when built, so the body stays
     * readable after the resource stream is gone.
     */
    private class CacheWarmerResponseBody extends ResponseBody {

        private final long length;
        private final BufferedSource source;

        private CacheWarmerResponseBody(InputStream inputStream, long length) throws IOException {
            this.length = length;
            try {
                source = new Buffer().readFrom(inputStream);
            } finally {
                // Closing in finally releases the resource stream even if copying it fails.
                inputStream.close();
            }
        }

        @Override
        public MediaType contentType() {
            // Every warmed body reports itself as JSON, whatever the file holds.
            return MediaType.parse("application/json");
        }

        @Override
        public long contentLength() {
            return length;
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }

    /**
     * Pairs one cache token with the response prepared for its URL.
     */
    public class Cacheable {

        public final CacheToken cacheToken;
        public final Response response;

        public Cacheable(CacheToken cacheToken, Response response) {
            this.cacheToken = cacheToken;
            this.response = response;
        }
    }
}
