/*
 * Exposes the newest cached entry for an endpoint from the cache-entry DAO as an observable;
 * endpoints whose information is not immutable get an error observable and no query is run.
 */
package com.dranelix.android.apps.core.rx.observable.cache;

import com.j256.ormlite.stmt.QueryBuilder;
import com.dranelix.android.apps.core.cache.endpoint.Endpoint;
import com.dranelix.android.apps.core.database.ormlite.dao.CacheEntryDao;
import com.dranelix.android.apps.core.database.ormlite.pojo.CacheEntry;
import com.dranelix.android.apps.utils.L;
import com.dranelix.core.RxUtils;

import java.sql.SQLException;

import javax.inject.Inject;

import rx.Observable;

public class CacheObservables {

    private final CacheEntryDao entryDao;

    @Inject
    public CacheObservables(final CacheEntryDao entryDao) {
        this.entryDao = entryDao;
    }

    public Observable<CacheEntry> getEndpointLatestCacheEntryObservable(final Endpoint endpoint) {
        // The endpoint must be non-null; a rejection is delivered through onError, not thrown.
        if(!endpoint.information.isImmutable()) {
            return Observable.error(new IllegalArgumentException(endpoint + " isn't immutable"));
        }

        return RxUtils.getObservable(() -> {
            CacheEntry entry = null;

            try {
                final QueryBuilder<CacheEntry, Integer> queryBuilder = entryDao.queryBuilder();
                // Sorting by creation_date descending makes the first row of this endpoint's
                // entries the most recent one.
                queryBuilder.orderBy("creation_date", false);
                queryBuilder.where().eq("endpoint", endpoint);

                entry = queryBuilder.queryForFirst();
            } catch (SQLException ex) {
                // The failure is only logged; the callable then yields null, the same as when no
                // row matches.
                L.e(this, ex, "Could not retrieve latest cache entry for endpoint " + endpoint);
            }

            return entry;
        });
    }
}
