/*
 * Returns the stored entity for the currently selected country, preferring the local Room table
 * and falling back to a network refresh. execute reads the ISO code from the app setting on the IO
 * dispatcher and returns the cached row if there is one. Otherwise loadFromNetwork runs the
 * countries runnable and reads the same ISO from the DAO again. A missing row after the refresh,
 * or an ApiNewException, gives an ErrorResult with no exception attached.
 */
package com.dranelix.android.base.zlayer.features.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.runnable.country.GetCountriesRunnable
import com.dranelix.android.base.utils.Schedulers
import com.dranelix.core.L
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.settings.CountryNewAppSetting
import kotlinx.coroutines.withContext

class CountryNewRepository @Inject constructor(
        private val countryDao: CountryDao,
        private val loadFromNetworkRunnable: GetCountriesRunnable,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val schedulers: Schedulers
) {

    suspend fun execute(): RepositoryResult<CountryEntity> {
        return withContext(schedulers.io) {
            val currentCountryIso = countryNewAppSetting.get()

            countryDao.getCountrySync(currentCountryIso)
                    ?.let {
                        return@withContext RepositoryResult.SuccessResult(it)
                    } ?: return@withContext loadFromNetwork(currentCountryIso)
        }
    }

    /**
     * Blocking; it is called only from inside withContext(schedulers.io), so the runnable and the
     * second DAO read stay off the caller's thread. Exceptions other than ApiNewException
     * propagate to execute's caller.
     */
    private fun loadFromNetwork(countryIso: String): RepositoryResult<CountryEntity> {
        return try {
            loadFromNetworkRunnable.run()
            countryDao.getCountrySync(countryIso)
                    ?.let {
                        RepositoryResult.SuccessResult(it)
                    }
                    ?: RepositoryResult.ErrorResult<ApiNewException>()
        } catch (e: ApiNewException) {
            L.d(this, "Loading from network failed: ${e.message}")
            RepositoryResult.ErrorResult<ApiNewException>()
        }
    }
}
