package com.dranelix.persistence.database.room.repository

import androidx.lifecycle.LiveData
import com.dranelix.core.L
import com.dranelix.core.errors.ApiNewException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Data kept in the database and refreshed from the network: [pojoLiveData] follows the stored
 * data; [loadData] runs the network refresh off the main thread and then hands back what is stored.
 * A failed API call is logged and the stored data is handed back as it is.
 */
abstract class BaseRepository<POJO, R : Runnable>(
    loadFromCacheFunction: () -> LiveData<POJO>,
    private val loadFromNetworkRunnable: R
) {
    val pojoLiveData: LiveData<POJO> = loadFromCacheFunction.invoke()

    @Suppress("UNCHECKED_CAST")
    open fun loadData(): Deferred<POJO> = GlobalScope.async(Dispatchers.IO) {
        try {
            loadFromNetworkRunnable.run()
        } catch (ex: ApiNewException) {
            L.d(this, "Loading from network failed: " + ex.message)
        }
        pojoLiveData.value as POJO
    }
}
