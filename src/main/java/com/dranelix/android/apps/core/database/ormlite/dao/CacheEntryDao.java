/*
 * Stores cache entries keyed by their token's hash, recording creation and expiry times, and
 * removes them by token or, for events, by endpoint. SQL errors are logged and turned into null or
 * false results rather than thrown. save relies on deleteIfExists and deleteIfExists on get, so
 * each save leaves at most one row for a hash it can find.
 */
package com.dranelix.android.apps.core.database.ormlite.dao;

import com.j256.ormlite.dao.LruObjectCache;
import com.j256.ormlite.support.ConnectionSource;
import com.dranelix.android.apps.core.cache.endpoint.Endpoint;
import com.dranelix.android.apps.core.cache.http.CacheToken;
import com.dranelix.android.apps.core.database.ormlite.dao.base.BaseDao;
import com.dranelix.android.apps.core.database.ormlite.pojo.CacheEntry;
import com.dranelix.core.L;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class CacheEntryDao extends BaseDao<CacheEntry, Integer> {
    public CacheEntryDao(ConnectionSource connectionSource, LruObjectCache cache) throws SQLException {
        super(connectionSource, CacheEntry.class, cache);
    }

    /**
     * Saves a cache entry for the cache token, replacing any existing one
     *
     * @param cacheToken
     * @return the stored cache entry, or null if it could not be saved
     */
    public CacheEntry save(CacheToken cacheToken) {
        // Removing the old row first means a repeated save replaces the entry instead of adding a
        // second row with the same hash.
        deleteIfExists(cacheToken);
        Date date = new Date();
        // Time to live is in seconds; 1000L makes the product a long in milliseconds, so a TTL of
        // 3600 gives an expiry one hour after the creation date.
        Date refreshDate = new Date(date.getTime() + cacheToken.getTimeToLive() * 1000L);
        CacheEntry entity = new CacheEntry();
        entity.setEndpoint(cacheToken.getEndpoint());
        entity.setHash(cacheToken.getHash());
        entity.setCreationDate(date);
        entity.setExpiryDate(refreshDate);

        try {
            createIfNotExists(entity);
            L.d(L.LogType.CACHING, this, "Saved cache entry for " + cacheToken.toSimpleString() + " : " + entity);
        } catch (SQLException e) {
            L.e(this, e, "Could not save cache entry for " + cacheToken.toSimpleString() + " : " + entity);
            // Callers must expect null when the insert fails.
            entity = null;
        }

        return entity;
    }

    /**
     * Deletes cache entry by cache token if exists
     *
     * @param token
     * @return true if successfully deleted
     */
    public boolean deleteIfExists(CacheToken token) {
        // Lookup goes through get, so only the first row with this hash is found and deleted.
        CacheEntry entity = get(token);
        boolean result = false;
        if (entity != null) {
            try {
                L.d(L.LogType.CACHING, this, "Deleting existing cache entry for " + token.toSimpleString() + " : " + entity);
                // delete returns the number of rows removed, so zero counts as failure.
                result = delete(entity) != 0;
            } catch (SQLException e) {
                L.e(this, e, "Could not delete cache entry for " + token.toSimpleString() + " : " + entity);
            }
        }
        return result;
    }

    public CacheEntry get(CacheToken token) {
        CacheEntry entity = null;
        try {
            // Matching is by hash only; if several rows share a hash, the first one returned is
            // used.
            List<CacheEntry> entities = queryForEq("hash", token.getHash());
            if (!entities.isEmpty()) {
                entity = entities.get(0);
            }
        } catch (SQLException e) {
            L.e(this, e, "Could not retrieve cache entry for " + token.toSimpleString());
        }
        return entity;
    }

    public void clearEventsCache() {
        List<CacheEntry> entities;
        try {
            // Deletes every entry stored under the event endpoint; a failed delete is logged and
            // the loop moves on to the rest.
            entities = queryForEq("endpoint", Endpoint.EVENT_GET);
            if (!entities.isEmpty()) {
                for (CacheEntry entity : entities) {
                    try {
                        delete(entity);
                        L.d(L.LogType.CACHING, this, "Cache entry for events deleted");
                    } catch (SQLException e) {
                        L.e(this, e, "Could not delete cache entry for events");
                    }
                }
            }
        } catch (SQLException e) {
            L.e(this, e, "Could not retrieve events cache entries");
        }
    }
}
