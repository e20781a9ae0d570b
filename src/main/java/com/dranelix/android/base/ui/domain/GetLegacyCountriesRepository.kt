/*
 * Serves the legacy country list cache-first: cached rows are returned at once while a background
 * coroutine refreshes them from the API, and only an empty cache makes the caller wait for the
 * network. Fetched data is stored through the DAO and also mapped into the models returned to
 * callers, and fetch failures fall back to the DAO contents.
 */
package com.dranelix.android.base.ui.domain

import javax.inject.Inject
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.pojo.countryservice.Countries
import com.dranelix.api.client.country.pojo.countryservice.LegacyCountry
import com.dranelix.persistence.database.room.LegacyCountryEntityModel
import com.dranelix.persistence.database.room.dao.LegacyCountriesDao
import com.dranelix.persistence.database.room.entity.LegacyCountriesEntity
import com.obrario.sdk.core.application.StoreInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetLegacyCountriesRepository @Inject constructor(
    private val countryApiClient: CountryApiClient,
    internal val legacyCountriesDao: LegacyCountriesDao,
    private val brand: Brand,
    private val storeInfo: StoreInfo
) {

    companion object {
        private const val MRPORTER = "mrporter"
        private const val NETAPORTER = "netaporter"
    }

    /**
     * SupervisorJob keeps one failed refresh from cancelling this scope, so later calls to execute
     * can still launch refreshes.
     */
    private val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * NAP and MRP map to fixed names; any other brand uses StoreInfo's store, and every result is
     * lowercased.
     */
    private fun getStoreName(): String {
        val storeName = when (brand) {
            Brand.NAP -> NETAPORTER
            Brand.MRP -> MRPORTER
            else -> storeInfo.store
        }

        return storeName.toLowerCase()
    }


    /**
     * Each map key becomes the model's first field, so an entry keyed "GB" gives a model whose
     * first argument is "GB".
     */
    private fun mapApiResultToLegacyCountryEntityModel(listToConvert: Map<String, LegacyCountry>) : List<LegacyCountryEntityModel>{
        return listToConvert.map {
            it.value.let { item ->
                LegacyCountryEntityModel(
                    it.key,
                    item.channel,
                    item.name,
                    item.preferredLanguage,
                    item.customerCarePhone,
                    item.personalShopperContact
                )
            }
        }
    }

    // Returns cached countries when available and refreshes them in the background
    suspend fun execute(): RepositoryResult<List<LegacyCountryEntityModel>> = withContext(Dispatchers.IO) {
        val localResult = legacyCountriesDao.getLegacyCountries()
        // A null or empty cache skips the background refresh and blocks on the remote fetch
        // instead.
        if(localResult.isNotNullOrEmpty()){
            // This launch runs in the repository's own scope, so execute returns without waiting
            // for the refresh.
            refreshScope.launch { retrieveFromRemoteAndUpdateDB() }
            RepositoryResult.SuccessResult(localResult)
        }else {
            // This can still be an empty list when the fetch fails and the cache was empty, since
            // execute never returns ErrorResult.
            RepositoryResult.SuccessResult(retrieveFromRemoteAndUpdateDB())
        }
    }

    internal suspend fun insertIntoDB(countries: Countries) {
        val legacyCountriesEntity = LegacyCountriesEntity.mapToLegacyCountryEntity(countries.countries)
        legacyCountriesDao.insertAll(legacyCountriesEntity)
    }

    /**
     * On success this returns the API data mapped directly rather than re-reading the database; a
     * null response or any Exception returns the current DAO contents instead.
     */
    internal suspend fun retrieveFromRemoteAndUpdateDB(): List<LegacyCountryEntityModel> = withContext(Dispatchers.IO) {
        try{
            val legacyCountries = countryApiClient.getLegacyCountryService(getStoreName())
            if (legacyCountries != null) {
                insertIntoDB(legacyCountries)
                mapApiResultToLegacyCountryEntityModel(legacyCountries.countries)
            } else {
                legacyCountriesDao.getLegacyCountries()
            }
        }catch(e: Exception){
            legacyCountriesDao.getLegacyCountries()
        }
    }

}
