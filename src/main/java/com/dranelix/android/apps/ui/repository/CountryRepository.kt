/*
 * Supplies a single Country through BaseRepository: the cached read is a lambda that calls
 * countryDao.getCountry with the iso fixed at construction, and GetCountriesRunnable is the
 * network loader.
 */
package com.dranelix.android.apps.ui.repository

import com.dranelix.android.apps.core.database.room.dao.CountryDao
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.android.apps.core.database.room.repository.BaseRepository
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting
import com.dranelix.android.apps.ui.runnable.country.GetCountriesRunnable

class CountryRepository(countryDao: CountryDao,
                        loadFromNetworkRunnable: GetCountriesRunnable,
                        iso: String)
    : BaseRepository<Country, GetCountriesRunnable>({ countryDao.getCountry(iso) }, loadFromNetworkRunnable) {

    class Factory(private val countryDao: CountryDao,
                  private val loadFromNetworkRunnable: GetCountriesRunnable,
                  private val countryNewAppSetting: CountryNewAppSetting) {

        /**
         * Reads the iso from CountryNewAppSetting on each call, so a built repository keeps the
         * code it was created with; a later change to the setting needs a new create call.
         */
        fun create() = CountryRepository(countryDao, loadFromNetworkRunnable, countryNewAppSetting.get())
    }
}
