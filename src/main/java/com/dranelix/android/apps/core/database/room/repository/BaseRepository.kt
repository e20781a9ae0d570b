package com.dranelix.android.apps.core.database.room.repository

import androidx.lifecycle.LiveData

import com.dranelix.core.errors.ApiNewException
import com.dranelix.core.L

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/***
 * Base class for the repositories handling the caching and loading over the network.
 * Repositories store the data in RoomDB so the LiveData<POJO> is returned to retrieve it.
 * As constructor parameters there are loadFromCacheFunction and loadFromNetworkRunnable.
 */
abstract class BaseRepository<POJO, R : Runnable>(
    loadFromCacheFunction: () -> LiveData<POJO>,
    private val loadFromNetworkRunnable: R
) {
    val pojoLiveData: LiveData<POJO>

    init {
        // The cache query runs once, at construction.
        pojoLiveData = loadFromCacheFunction.invoke()
    }

    /**
     * Tries loading the data from the network and afterwards returns value from the db.
     * pojoLiveData holds the data.
     */
    open fun loadData(): Deferred<POJO> = GlobalScope.async { // <= is working on separate thread
        // Only ApiNewException is swallowed, so the cached value is still returned. Any other
        // exception fails the Deferred.
        try {
            loadFromNetworkRunnable.run()
        } catch (ex: ApiNewException) {
            L.d(this, "Loading from network failed: " + ex.message)
        }
        // The value is null until the LiveData has been set. The unchecked cast lets that null
        // through.
        pojoLiveData.value as POJO
    }
}
