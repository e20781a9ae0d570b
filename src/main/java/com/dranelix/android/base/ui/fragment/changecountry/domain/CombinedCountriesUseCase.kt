/*
 * Builds the country list for the change-country screen from four sources, fetched one after
 * another on the injected io scheduler: the legacy country API, remote-config migration windows,
 * the geolocated current country and the locally stored country table. The legacy call, the
 * migration request, the geolocation request and the stored-country load each fall back to a
 * default when they fail. LegacyApiUtils.useLegacyApi() then picks one of two merge paths. The
 * legacy path produces a LegacyCountryList of ISO and channel pairs. The other path edits the
 * stored-country map into a CountryOnBoarding. ISO codes are compared upper-cased, and migration
 * windows are sorted by comparing their start and end with the current time.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.core.database.manager.CountryManager
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.settings.FlavourLanguageLegacyUtils
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.domain.UseCaseResult.ErrorResult
import com.dranelix.android.base.ui.domain.UseCaseResult.SuccessResult
import com.dranelix.android.base.ui.flow.country.CountryOnBoarding
import com.dranelix.android.base.ui.livedata.countries.BaseCountryList
import com.dranelix.android.base.ui.livedata.countries.CombinedCountryList
import com.dranelix.android.base.ui.livedata.countries.LegacyCountryList
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.await
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.pojo.CountryAll
import com.dranelix.core.L
import com.dranelix.core.Schedulers
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.obrario.configuration.pojo.MigrationCountry
import com.obrario.configuration.request.GetRemoteConfigurationFactory
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory

import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CombinedCountriesUseCase @Inject constructor(private val countryApiClient: CountryApiClient,
                               private val countryManager: CountryManager,
                               private val currentCountryRequestFactory: GetCurrentCountryRequestFactory,
                               private val getRemoteConfigurationFactory: GetRemoteConfigurationFactory,
                               private val countryRepository: CountriesRepository,
                               private val brand: Brand,
                               private val schedulers: Schedulers) {

    /**
     * The four fetches run in order, not in parallel. The result starts as an ErrorResult and
     * becomes a SuccessResult only if the block below runs.
     */
    suspend operator fun invoke(): UseCaseResult<CombinedCountryList<BaseCountryList>> = withContext(schedulers.io) {
        val legacyCountryAll: CountryAll = getLegacyCountryAll()
        val migrationCountries: List<MigrationCountry> = getMigrationCountries()
        val geoCountry: CountryEntity = getGeoCountry()
        val wcsCountries: MutableMap<String, CountryEntity> = getWcsCountries()
        var result: UseCaseResult<CombinedCountryList<BaseCountryList>> = ErrorResult<Exception>()

        // All four values are declared non-null, so this guard only skips the merge if a platform
        // call hands back a null despite the declared type.
        ifNotNullOrElse(
                legacyCountryAll, migrationCountries, geoCountry, wcsCountries,
        ) {
            val countryEntities = countryManager.countries
            // In both branches this ISO list from the country manager defines which countries are
            // "legacy".
            val countriesIsoList = LegacyApiUtils.getCountriesIsoList(countryEntities)
            if (LegacyApiUtils.useLegacyApi()) {
                // If the legacy response has no country ISO, the app's default_country_iso
                // resource is used as the selected country.
                val getCountryLegacy: String = if (!legacyCountryAll.countryIso.isNullOrEmpty()) legacyCountryAll.countryIso!! else
                    NapApplication.getInstance().getString(R.string.default_country_iso)
                val language: String = Locale.getDefault().language
                val getLanguageLegacy: String = FlavourLanguageLegacyUtils.getSupportedLanguage(language)

                val languagesIsoList: List<String> = LegacyApiUtils.getLanguagesIsoList()
                val notYetMigratedCountries: List<String> = getNotYetMigratedCountries(migrationCountries)
                val migratingCountries: List<String> = getMigratingCountries(migrationCountries)
                val alreadyMigratedCountries: List<String> = getAlreadyMigratedCountries(migrationCountries)
                val wcsCountriesKeys: List<String> = wcsCountries.keys.map { it.toUpperCase() }
                val wcsCountriesFilterNotAlreadyMigratedCountries: List<String> =
                        wcsCountriesKeys.filter { !countriesIsoList.contains(it.toUpperCase()) }
                val excludingAlreadyMigratedCountries: List<String> =
                        wcsCountriesFilterNotAlreadyMigratedCountries.filter { !alreadyMigratedCountries.contains(it) }
                // Legacy ISOs are kept when they are not stored keys (this check is
                // case-sensitive) and their migration has not started or is still running.
                // Example: legacy [GB, FR], stored {IT, FR}, GB not yet migrated: this gives [GB].
                val legacyCountriesNotMigrating: List<String> =
                        countriesIsoList.filter { !wcsCountries.containsKey(it) && (notYetMigratedCountries.contains(it.toUpperCase()) || migratingCountries.contains(it.toUpperCase())) }
                val combinedCountries: MutableList<String> = legacyCountriesNotMigrating.toMutableList()
                combinedCountries.addAll(wcsCountries.keys.map { it.toUpperCase() })
                // Stored keys are dropped only if they are missing from the legacy list and are
                // not already migrated. Continuing the example with IT already migrated: the
                // exclusion list is empty, so the result is [GB, IT, FR]. Without IT's migration
                // entry, IT is excluded and the result is [GB, FR].
                val combinedCountriesDistinct: List<String> =combinedCountries.filter{ excludingAlreadyMigratedCountries.contains(it.toUpperCase()).not() }.toSet().toList()
                val isoAndChannels: List<Pair<String, Channel>> = CountryUtils.getInstance().getLegacyIsoAndChannel(combinedCountriesDistinct, countryEntities)

                val legacyCountryList = LegacyCountryList(getCountryLegacy, getLanguageLegacy, isoAndChannels, languagesIsoList)
                // The third argument is null because this path carries its data in
                // legacyCountryList rather than in an onboarding object.
                val combinedCountriesList: CombinedCountryList<BaseCountryList> = CombinedCountryList(getCountryLegacy, migrationCountries, null, legacyCountryList)
                result = SuccessResult(combinedCountriesList)
            } else {
                val alreadyMigratedCountries: List<String> = getAlreadyMigratedCountries(migrationCountries)
                val wcsCountriesKeys: List<String> = wcsCountries.keys.map { it.toUpperCase() }
                val excludingAlreadyMigratedCountries: List<String> =
                        wcsCountriesKeys.filter { !countriesIsoList.contains(it.toUpperCase()) }.filter { !alreadyMigratedCountries.contains(it) }
                // These are legacy-only countries whose migration window has already ended. They
                // are removed too.
                val legacyCountriesAlreadyMigrating: List<String> =
                        countriesIsoList.filter { !wcsCountries.containsKey(it.toUpperCase()) && alreadyMigratedCountries.contains(it.toUpperCase()) }
                val combinedCountries: MutableList<String> = legacyCountriesAlreadyMigrating.toMutableList()
                combinedCountries.addAll(excludingAlreadyMigratedCountries)
                val legacyCountries: MutableList<String> = countriesIsoList.filter { !wcsCountries.containsKey(it.toUpperCase()) }.toMutableList()
                // This edits the map returned by getWcsCountries in place. Example: legacy [GB,
                // FR], stored {IT, FR, DE}, migrated [IT, GB]: the combined list is [GB, DE], so
                // the map ends as {IT, FR} and no legacy country is left over.
                combinedCountries.forEach {
                    legacyCountries.remove(it.toUpperCase())
                    wcsCountries.remove(it.toUpperCase())
                }
                legacyCountries.forEach {
                    // Any legacy-only country that is left gets a placeholder entity: only the ISO
                    // is set, string fields are empty, other fields are null and the number is 0.
                    wcsCountries.put(it, CountryEntity(it, "", null, null, null, null, null, "", null, null, 0, "", mapOf()))
                }

                val country = CountryOnBoarding(country = geoCountry, countries = wcsCountries)
                // The country ISO is empty here; the selection comes from the geolocated country
                // inside CountryOnBoarding.
                val combinedCountriesList: CombinedCountryList<BaseCountryList> = CombinedCountryList("", migrationCountries, country)
                result = SuccessResult(combinedCountriesList)
            }
        }
        result
    }

    /**
     * A window counts as finished only if both start and end are before now. A null countryCode
     * throws here, outside any runCatching. The two helpers below follow the same rule.
     */
    private fun getAlreadyMigratedCountries(migrationCountries: List<MigrationCountry>): List<String> {
        val now: Date = Date();
        return migrationCountries.filter { it.start.before(now) && it.end.before(now)
        }.map { it.countryCode!!.toUpperCase() }
    }

    /**
     * Started but not ended. A window that starts or ends exactly at now falls into none of the
     * three groups.
     */
    private fun getMigratingCountries(migrationCountries: List<MigrationCountry>): List<String> {
        val now = Date()
        return migrationCountries.filter { it.start.before(now) && it.end.after(now) }.map { it.countryCode!!.toUpperCase() }
    }

    private fun getNotYetMigratedCountries(migrationCountries: List<MigrationCountry>): List<String> {
        val now = Date()
        return migrationCountries.filter { it.start.after(now) && it.end.after(now) }.map { it.countryCode!!.toUpperCase() }
    }
    /**
     * Runs the action only when every element is non-null. Otherwise nothing happens; there is no
     * alternative action.
     */
    private fun ifNotNullOrElse(vararg elements: Any?, action: () -> Unit) {
        if (elements.all { it != null }) action.invoke()
    }

    private suspend fun getGeoCountry(): CountryEntity {
        var geoCountry = Country()
        // Failures, including exceptions thrown by execute, are swallowed here. geoCountry then
        // stays a default Country().
        runCatching {
            withContext(Dispatchers.IO) {
                val callForCurrentCountry = currentCountryRequestFactory.createRequest().execute()
                callForCurrentCountry.isSuccessfulOrElse(
                        onSuccess = {
                            geoCountry = it
                        },
                        onError = { L.e(this, Throwable("Unable to get current country")) })
            }
        }

        // The lookup runs on the Main dispatcher and is not wrapped in runCatching, so exceptions
        // from it reach invoke.
        return withContext(Dispatchers.Main) {
            var countryEntity = CountryUtils.getInstance().getCountryByIso(geoCountry.countryCode).await()
            if (countryEntity == null) {
                // If the ISO is not known locally, an entity is built from the geolocation data,
                // and a missing returnWindow becomes 0.
                countryEntity = CountryEntity(geoCountry.countryCode, geoCountry.preferredCurrency, null, null, null, null, null,
                        geoCountry.preferredLanguage, null, null, geoCountry.returnWindow ?: 0, null, mapOf())
            }
            countryEntity
        }
    }

    /**
     * Any failure gives an empty CountryAll(), whose countryIso makes invoke use the default ISO
     * resource.
     */
    private suspend fun getLegacyCountryAll(): CountryAll {
        return runCatching {
            withContext(Dispatchers.Default) {
                countryApiClient.countryAll
            }
        }.getOrDefault(CountryAll())
    }

    private suspend fun getMigrationCountries() : List<MigrationCountry>{
        return runCatching {
            withContext(Dispatchers.Default) {
                var countries: List<MigrationCountry> = listOf()
                // The configuration is requested under the brand's lower-cased string form.
                val createRequest = getRemoteConfigurationFactory.createRequest(brand.toString().toLowerCase())
                val remoteConfiguration = createRequest.execute()
                remoteConfiguration.isSuccessfulOrElse(
                        onSuccess = { config ->
                            countries = config.migration?.countries ?: listOf()
                        },
                        onError = { }
                )
                countries
            }
        }.getOrDefault(listOf())
    }

    private suspend fun getWcsCountries(): MutableMap<String, CountryEntity> {
        return runCatching {
            withContext(Dispatchers.Default) {

                // The load is awaited before the sync read so that the read sees freshly loaded
                // rows. associateBy keeps the last entity for a duplicate ISO, and the keys keep
                // their stored case. Any failure gives an empty map.
                countryRepository.loadData().await()
                countryRepository.allCountriesSync().associateBy(CountryEntity::countryIso).toMutableMap()
            }
        }.getOrDefault(mutableMapOf())
    }

}
