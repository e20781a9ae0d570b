/*
 * Exposes the stored countries through BaseRepository, which receives the DAO's loadAllCountries
 * and the network runnable. The two extra methods call the DAO directly.
 */
package com.dranelix.persistence.database.room.repository

import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.database.room.entity.CountryEntity

/** The stored countries, refreshed from the network by the supplied runnable. */
class CountriesRepository(private val countryDao: CountryDao,
                          loadFromNetworkRunnable: GetCountriesRunnableContract)
    : BaseRepository<List<CountryEntity>, CountriesRepository.GetCountriesRunnableContract>(countryDao::loadAllCountries,
        loadFromNetworkRunnable) {

    fun allCountriesSync(): List<CountryEntity> = countryDao.loadAllCountriesSync()

    fun clearCached() = countryDao.deleteAll()

    /**
     * Adds no members to Runnable. It is the type that the constructor and the base class's second
     * type argument require.
     */
    interface GetCountriesRunnableContract : Runnable
}
