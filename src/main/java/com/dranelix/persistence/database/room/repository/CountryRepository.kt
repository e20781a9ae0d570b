package com.dranelix.persistence.database.room.repository

import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.settings.CountryNewAppSetting

/** One stored country, by its ISO code, refreshed with the others by the supplied runnable. */
class CountryRepository(countryDao: CountryDao,
                        loadFromNetworkRunnable: CountriesRepository.GetCountriesRunnableContract,
                        iso: String)
    : BaseRepository<CountryEntity, CountriesRepository.GetCountriesRunnableContract>({ countryDao.getCountry(iso) },
        loadFromNetworkRunnable) {

    /** Makes the repository of the country the user has chosen at the time of [create]. */
    class Factory(private val countryDao: CountryDao,
                  private val loadFromNetworkRunnable: CountriesRepository.GetCountriesRunnableContract,
                  private val countryNewAppSetting: CountryNewAppSetting) {

        fun create() = CountryRepository(countryDao, loadFromNetworkRunnable, countryNewAppSetting.get())
    }
}
