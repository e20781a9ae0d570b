/*
 * Serves URL schemes from the Room DAO, with loadData first running an injected network refresh.
 * The refresh and the following database read run on the IO dispatcher under NonCancellable, so
 * both finish even if the caller is cancelled.
 */
package com.dranelix.persistence.database.room.repository

import com.dranelix.core.L
import com.dranelix.common.models.errors.ApiError
import com.dranelix.persistence.database.room.dao.UrlSchemeDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class UrlSchemeRepository(
    private val urlSchemeDao: UrlSchemeDao,
    private val loadFromNetworkRunnable: GetUrlSchemesContract
) {
    /**
     * Reads the cached schemes without attempting a network refresh.
     */
    suspend fun getAllFromDatabase() = this.urlSchemeDao.loadAllSchemes()

    interface GetUrlSchemesContract {
        suspend fun run()
    }

    suspend fun loadData() =
        withContext(Dispatchers.IO + NonCancellable) {
            // Only API errors are logged and ignored; the cached schemes are returned either way
            runCatching { loadFromNetworkRunnable.run() }
                .onFailure {
                    it as? ApiError ?: throw it
                    L.d(this, "Loading from network failed: ${it.message}")
                }

            // Read only after the refresh attempt ends, whether it succeeded or failed with an
            // ApiError.
            this@UrlSchemeRepository.urlSchemeDao.loadAllSchemes()
        }
}
