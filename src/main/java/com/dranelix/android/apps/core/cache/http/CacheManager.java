package com.dranelix.android.apps.core.cache.http;

import android.os.AsyncTask;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.ormlite.dao.CacheEntryDao;
import com.dranelix.android.apps.core.database.ormlite.pojo.CacheEntry;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.android.apps.utils.L;
import com.dranelix.core.RxUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

/**
 * It allows to manages all network calls using an OkHttp cache and Android database as a support.
 *
 */
public class CacheManager {
    private final StolenOkHttpCache                   cache;
    private final CacheEntryDao                       cacheEntryDao;
    private final Observer<Boolean>        connectionObserver;
    private final Observer<Country>        countryChangedObserver;
    private       Boolean isConnected;
    private       Country  currentCountry;
    private final AppContextManager        appContextManager;

    /**
     * Constructs a CacheManager using a connection observable associated with the user availability
     * of the network.
     *
     * @param cacheWarmer          The cacheWarmer provides the responses used to warm the cache.
     * @param cache                The cache that manages the request.
     * @param cacheEntryDao        The Dao for the cache entries.
     * @param connectionObservable The observable that emits the status of the user's network availability.
     * @param countryObservable    The observable that emits the app's country.
     * @param appContextManager    The appContextManager it manages any change in the app's country.
     */
    public CacheManager(CacheWarmer cacheWarmer, StolenOkHttpCache cache, CacheEntryDao cacheEntryDao, Observable<Boolean> connectionObservable, Observable<Country> countryObservable, AppContextManager appContextManager) {
        this.cache = cache;
        this.cacheEntryDao = cacheEntryDao;
        this.appContextManager = appContextManager;

        // Both observers only store state. Subscribing before warmCache means a value emitted at
        // once on subscribe is already recorded.
        connectionObserver = RxUtils.getObserver(new Action1<Boolean>() {
            @Override
            public void call(Boolean connectivity) {
                onConnectionChange(connectivity);
            }
        });

        countryChangedObserver = RxUtils.getObserver(new Action1<Country>() {
            @Override
            public void call(Country country) {
                onCountryChange(country);
            }
        });

        connectionObservable.subscribe(connectionObserver);
        countryObservable.subscribe(countryChangedObserver);

        // The cache is warmed on every construction, but existing entries are never overwritten.
        warmCache(cacheWarmer.getCacheableList());
    }

    /**
     * Helper method that warms the cache with the given responses.
     *
     * @param cacheableList the list of the responses to be included in the cache.
     */
    private void warmCache(List<CacheWarmer.Cacheable> cacheableList) {
        if (cache == null) {
            L.d(L.LogType.CACHING, this, "Could not warm the cache: cache directory is unavailable");
            return;
        }
        for (CacheWarmer.Cacheable cacheable : cacheableList) {
            Response cached = cache.get(cacheable.cacheToken);
            if (cached == null) {
                try {
                    L.d(L.LogType.CACHING, this, "Warming cache with " + cacheable.cacheToken.toSimpleString());
                    // The response is stored before the metadata row. If put fails, no metadata is
                    // saved for a missing response.
                    cache.put(cacheable.cacheToken, cacheable.response);
                    cacheEntryDao.save(cacheable.cacheToken);
                } catch (IOException exception) {
                    L.e(this, exception, "Could not warm the cache for " + cacheable.cacheToken.toSimpleString());
                }
            }
        }
    }

    /**
     * Manages the change of the current app's country.
     *
     * @param country the new current country.
     */
    /* internal */ final void onCountryChange(Country country) {
        // The first country only records the baseline. Later emissions clear the cache, even when
        // the same country is emitted again.
        if (currentCountry != null) {
            L.d(L.LogType.CACHING, this, "Flushing cache after change of app country to " + country);
            appContextManager.clearCacheWhenChangeCountry();
        }
        currentCountry = country;
    }

    /**
     * Manages the change of the network availability value.
     *
     * @param connectivity the new value of the network availability.
     */
    /* internal */ final void onConnectionChange(Boolean connectivity) {
        isConnected = connectivity;
    }

    /**
     * Helper method that retrieve the response and metadata both hold and stored by OkHttp cache and
     * SQLiteCache.
     *
     * @param cacheToken the token associated with the request it is used to retrieve the response from the cache.
     * @return the response with its metadata.
     */
    private synchronized ResponseAndMetadata getCacheResponseAndMetadata(CacheToken cacheToken) {
        if (cache == null) {
            L.d(L.LogType.CACHING, this, "No cache response for " + cacheToken.toSimpleString() + ": cache directory is unavailable");
            return new ResponseAndMetadata(null, null);
        } else {
            //Get both response and metadata
            com.squareup.okhttp.Response response = cache.get(cacheToken);
            CacheEntry cacheEntry = cacheEntryDao.get(cacheToken);

            ResponseAndMetadata responseAndMetadata;

            // A response is only usable with its metadata row, because the expiry comes from the
            // metadata. A lone half is deleted so the next network fetch writes both again.
            if (response == null || cacheEntry == null) {
                //If one of them is missing we want to rebuild both of them
                //Eventually we delete the not null one since they are useless
                deleteCacheResponseAndMetadata(cacheToken);
                responseAndMetadata = new ResponseAndMetadata(null, null);
            } else {
                responseAndMetadata = new ResponseAndMetadata(response, cacheEntry);
                L.d(L.LogType.CACHING, this, "Found cache response for " + cacheToken.toSimpleString());
            }

            return responseAndMetadata;
        }
    }

    /**
     * Helper method that frees the response and metadata both hold and stored by OkHttp cache and
     * SQLiteCache.
     *
     * @param cacheToken the token associated with the request that it is used to retrieve and delete the response from the cache.
     */
    private synchronized void deleteCacheResponseAndMetadata(CacheToken cacheToken) {
        if (cache == null) {
            L.d(L.LogType.CACHING, this, "Could not delete " + cacheToken.toSimpleString() + ": cache directory is unavailable");
        } else {
            try {
                // If remove throws, the metadata row is not deleted in this call.
                boolean cacheDeleted = cache.remove(cacheToken); //If it didn't exist in cache it cacheDeleted is false
                boolean entryDeleted = cacheEntryDao.deleteIfExists(cacheToken); //If it didn't exist in dao the entryDeleted is false

                //If one of them existed print the message
                if (cacheDeleted || entryDeleted) {
                    L.d(L.LogType.CACHING, this, "Deleted cache response and metadata for " + cacheToken.toSimpleString());
                }
            } catch (IOException exception) {
                L.e(this, exception, "Could not delete cache response for " + cacheToken.toSimpleString());
            }
        }
    }

    /**
     * Gets the cache' response with its metadata.
     *
     * @param cacheToken          the token associated with the request it is used to retrieve and delete the response from the cache.
     * @param request             the original request associated to the response.
     * @param deferredNetworkCall the deferred call associated to the request.
     * @return the cache' response with its metadata.
     * @throws IOException
     */
    @SuppressWarnings("all")
    private synchronized ResponseAndMetadata getResponseAndMetadata(CacheToken cacheToken, Request request, CachedCall.DeferredCall deferredNetworkCall) throws IOException {
        ResponseAndMetadata responseAndMetadata = getCacheResponseAndMetadata(cacheToken);
        //Print the string associated with the request and its medata
        L.d(L.LogType.CACHING, this, "Getting response (" + (cacheToken.isForceRefresh() ? "FORCE REFRESH" : cacheToken.isCachePriority() ? "CACHE PRIORITY" : responseAndMetadata.isCached() ? "CACHED" : "NOT CACHED") + ") for " + cacheToken.toSimpleString());
        // Expired or missing entries are stale. forceRefresh refreshes even a fresh entry.
        boolean isStale = !responseAndMetadata.isCached() || responseAndMetadata.getMetadata().getExpiryDate().before(new Date());
        boolean refresh = isStale || cacheToken.isForceRefresh();
        boolean async = cacheToken.isCachePriority() && responseAndMetadata.isCached();
        // With cachePriority and a cached entry, the cached data is returned at once, even if
        // expired. Any refresh then runs in the background and only updates the store.
        if (async) {
            if (refresh) cacheAsync(cacheToken, request, deferredNetworkCall);
        } else if (isConnected && refresh) {
            responseAndMetadata = getNetworkResponseAndMetadata(cacheToken, request, deferredNetworkCall);
        }
        return responseAndMetadata;
    }

    /**
     * Perform the request asynchronously and cache it.
     *
     * @param cacheToken          the token associated with the request it is used to retrieve and delete the response from the cache.
     * @param request             the original request associated to the response.
     * @param deferredNetworkCall the deferred call associated to the request.
     */
    private synchronized void cacheAsync(final CacheToken cacheToken, final Request request, final CachedCall.DeferredCall deferredNetworkCall) {
        //Notify we are preparing the asynch process to refresh the cache
        L.d(L.LogType.CACHING, this, "Preparing async refresh for " + cacheToken.toSimpleString());
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    if (isConnected) {
                        L.d(L.LogType.CACHING, this, "Async refresh for " + cacheToken.toSimpleString());
                        ResponseAndMetadata refreshed = getNetworkResponseAndMetadata(cacheToken, request, deferredNetworkCall);
                        if (!refreshed.isCached()) refreshed.getResponse().body().close();
                    }
                } catch (IOException exception) {
                    L.e(this, exception, "Could not cache async response for " + cacheToken.toSimpleString());
                }
                return null;
            }
        }.execute();
    }

    /**
     * Gets the network's response with its metadata.
     *
     * @param cacheToken          the token associated with the request it is used to retrieve and delete the response from the cache.
     * @param request             the original request associated to the response.
     * @param deferredNetworkCall the deferred call associated to the request.
     * @return the network's response with its metadata.
     * @throws IOException
     */
    @SuppressWarnings("all")
    private synchronized ResponseAndMetadata getNetworkResponseAndMetadata(CacheToken cacheToken, Request request, CachedCall.DeferredCall deferredNetworkCall) throws IOException {
        Response response = deferredNetworkCall.execute();
        // A non-200 response is returned without touching the stored entry, so the previous cached
        // copy survives.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            //Notify the request code different from 200
            L.d(L.LogType.CACHING, this, "Network response code: " + response.code() + ", not caching " + cacheToken.toSimpleString());
            return new ResponseAndMetadata(response, null);
        } else if (cache == null) {
            //Notify the cache directory is unavailable
            L.d(L.LogType.CACHING, this, "Could not cache call " + cacheToken.toSimpleString() + ": cache directory is unavailable");
            return new ResponseAndMetadata(response, null);
        } else if (cacheToken.isNoCache()) {
            //Notify the request will never be cached
            L.d(L.LogType.CACHING, this, "Not caching " + cacheToken.toSimpleString());
            return new ResponseAndMetadata(response, null);
        } else {
            //Remove previous stored request (and metadata) associated to cacheToken
            deleteCacheResponseAndMetadata(cacheToken);

            //Only responses to GET requests are cached
            if ("GET".equals(request.method())) {
                try {
                    L.d(L.LogType.CACHING, this, "Caching network response for " + cacheToken.toSimpleString() + ": " + response);
                    Response cacheResponse = cache.put(cacheToken, response);
                    CacheEntry cacheEntry = cacheEntryDao.save(cacheToken);
                    // The response returned by cache.put is handed back together with the new
                    // metadata.
                    return new ResponseAndMetadata(cacheResponse, cacheEntry);
                } catch (IOException e) {
                    L.e(this, e, "Could not cache HTTP Response");
                }
            }
            // Reached for non-GET requests or a failed put or save. The old entry is already
            // deleted, so nothing stays cached for this token.
            return new ResponseAndMetadata(response, null);
        }
    }

    /**
     * Gets the response of the request either from the cache or from the network.
     *
     * @param cacheToken          the token associated with the request it is used to retrieve and delete the response from the cache.
     * @param request             the original request associated to the response.
     * @param deferredNetworkCall the deferred call associated to the request.
     * @return the response of the request either from the cache or from the network.
     * @throws IOException
     */
    @SuppressWarnings("all")
    public synchronized Response getResponse(CacheToken cacheToken, Request request, CachedCall.DeferredCall deferredNetworkCall) throws IOException {
        // Without a network fetch and with no cached pair, the empty pair from the cache lookup is
        // returned as is.
        ResponseAndMetadata responseAndMetadata = getResponseAndMetadata(cacheToken, request, deferredNetworkCall);
        if (responseAndMetadata.isCached()) {
            L.d(L.LogType.CACHING, this, "CACHED until " + responseAndMetadata.getMetadata().getExpiryDate() + ": " + cacheToken.toSimpleString());
        } else {
            L.d(L.LogType.CACHING, this, "NOT CACHED: " + cacheToken.toSimpleString());
        }
        return responseAndMetadata.getResponse();
    }
}
