package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.runnable.country.GetCountriesRunnable
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.core.L
import com.dranelix.core.Schedulers
import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.database.room.entity.CountryEntity

import kotlinx.coroutines.withContext

class CountryRepository(
        private val source : CountryDao,
        private val loadFromNetworkRunnable: GetCountriesRunnable,
        private val schedulers: Schedulers
) {

    /**
     * Local data wins. A null or empty list, or a DAO exception, falls back to the network on the
     * io dispatcher.
     */
    suspend fun getCountries() = withContext(schedulers.io) {
        try {
            with(source.loadAllCountriesAsync()) {
                if (this.isNotNullOrEmpty()) {
                    return@withContext RepositoryResult.SuccessResult(this)
                }
            }
        } catch (ex: Throwable) {
            // Fall back to loading from the network
        }
        return@withContext loadFromNetwork()
    }

    suspend fun getCountry(iso: String) = withContext(schedulers.io) {
        try {
            with(source.getCountryAsync(iso)) {
                if (this != null) {
                    return@withContext RepositoryResult.SuccessResult(this)
                }
            }
        } catch (ex: Throwable) {
            // Fall back to loading from the network
        }

        return@withContext loadFromNetwork(iso)
    }

    /**
     * The runnable's own result is ignored. Success depends only on the DAO holding the country
     * once the runnable has run.
     */
    private suspend fun loadFromNetwork(code: String): RepositoryResult<CountryEntity> {
        try {
            loadFromNetworkRunnable.run()
            source.getCountryAsync(code)
                    ?.let {
                        return RepositoryResult.SuccessResult(it)
                    }

            return RepositoryResult.ErrorResult<Exception>()
        } catch (exception: Throwable) {
            L.d(this@CountryRepository, "Loading from network failed: ${exception.message}")
            return RepositoryResult.ErrorResult<Exception>()
        }
    }

    private suspend fun loadFromNetwork(): RepositoryResult<List<CountryEntity>> {
        try {
            loadFromNetworkRunnable.run()
            source.loadAllCountriesAsync()
                    ?.let {
                        // An empty list after the refresh is reported as an error, the same as a
                        // null one.
                        if (it.isNotNullOrEmpty()) {
                            return RepositoryResult.SuccessResult(it)
                        }
                    }

            return RepositoryResult.ErrorResult<Exception>()
        } catch (exception: Throwable) {
            L.d(this@CountryRepository, "Loading from network failed: ${exception.message}")
            return RepositoryResult.ErrorResult<Exception>()
        }
    }
}
