/*
 * Supplies the country list through BaseRepository, passing CountryDao's loadAllCountries as the
 * cached read and GetCountriesRunnable as the network loader; clearCached calls the DAO's
 * deleteAll and returns its result.
 */
package com.dranelix.android.apps.ui.repository

import com.dranelix.android.apps.core.database.room.dao.CountryDao
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.android.apps.core.database.room.repository.BaseRepository
import com.dranelix.android.base.ui.runnable.country.GetCountriesRunnable

class CountriesRepository(private val countryDao: CountryDao,
                          loadFromNetworkRunnable: GetCountriesRunnable)
    : BaseRepository<List<Country>, GetCountriesRunnable>(countryDao::loadAllCountries, loadFromNetworkRunnable) {

    fun clearCached() = countryDao.deleteAll()

}
