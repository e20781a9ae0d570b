/*
 * Builds a country list for onboarding each time the LiveData becomes active. It combines four
 * sources, loaded one after another in a background coroutine: the legacy country endpoint,
 * migration windows from remote configuration, the current geo country and the locally stored WCS
 * countries. Migration windows are sorted by the current date into not started, in progress and
 * finished. Those sets decide which ISO codes go into each result. LegacyApiUtils.useLegacyApi()
 * picks which of two result shapes is posted, and onInactive cancels a running load.
 */
package com.dranelix.android.base.ui.livedata.countries

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.database.manager.CountryManager
import com.dranelix.android.base.settings.FlavourLanguageLegacyUtils
import com.dranelix.android.base.ui.flow.country.CountryOnBoarding
import com.dranelix.android.base.ui.livedata.ScopedLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LiveDataUtils
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.pojo.CountryAll
import com.dranelix.core.L
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.settings.MigrationAppSetting
import com.obrario.configuration.pojo.MigrationCountry
import com.obrario.configuration.request.GetRemoteConfigurationFactory
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.request.getcurrentcountry.GetCurrentCountryRequestFactory

import java.util.Date
import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Values are posted from the background coroutine and are always wrapped as success. A failing
 * loader turns into a default value, not an error resource.
 */
class CombinedCountriesLiveData : ScopedLiveData<Resource<CombinedCountryList<BaseCountryList>>>() {

    /**
     * These lateinit fields are filled by the inject call in init. Every loader reads them.
     */
    @Inject lateinit var countryApiClient: CountryApiClient
    @Inject lateinit var countryRepository: CountriesRepository
    @Inject lateinit var countryManager: CountryManager
    @Inject lateinit var getRemoteConfigurationFactory: GetRemoteConfigurationFactory
    @Inject lateinit var currentCountryRequestFactory: GetCurrentCountryRequestFactory
    @Inject lateinit var migrationAppSetting: MigrationAppSetting
    @Inject lateinit var brand: Brand

    /**
     * Holds the load started in onActive so that onInactive can cancel it. It is null after
     * onInactive.
     */
    private var loadJob: Job? = null

    /**
     * Selects windows whose start lies in the future and returns their codes upper-cased, so they
     * compare against upper-cased ISO lists. For example, a window starting next week and ending
     * next month qualifies.
     */
    internal fun getNotYetMigratedCountries(migrationList: List<MigrationCountry>): List<String> {
        val currentDate = Date()
        return migrationList.filter { migrationCountry ->
            migrationCountry.start.after(currentDate) && migrationCountry.end.after(currentDate)
        }.map { it.countryCode.toUpperCase() }
    }

    /**
     * Selects windows that have started but not yet ended. A window whose start or end equals the
     * current instant exactly matches neither before nor after, so it lands in none of the three
     * lists.
     */
    internal fun getMigratingCountries(migrationList: List<MigrationCountry>): List<String> {
        val currentDate = Date()
        return migrationList.filter { migrationCountry ->
            migrationCountry.start.before(currentDate) && migrationCountry.end.after(currentDate)
        }.map { it.countryCode.toUpperCase() }
    }

    /**
     * Selects windows whose start and end are both in the past. Each of the three methods reads
     * its own Date, so calls made in sequence classify against slightly different instants.
     */
    internal fun getAlreadyMigratedCountries(migrationList: List<MigrationCountry>): List<String> {
        val currentDate = Date()
        return migrationList.filter { migrationCountry ->
            migrationCountry.start.before(currentDate) && migrationCountry.end.before(currentDate)
        }.map { it.countryCode.toUpperCase() }
    }

    init {
        // Must run before any injected field is read, since reading a lateinit field first throws.
        NapApplication.getComponent().inject(this)
    }

    // Runs the function only when every given value is non-null
    internal fun ifNotNullOrElse(vararg data:Any?, elseFunction: () -> Unit) {
        // With no arguments, all returns true, so the function still runs.
        if(data.all { it != null }) {
            elseFunction()
        }
    }

    private fun loadData() {
        // GlobalScope ties the coroutine to no lifecycle, so only the cancel in onInactive stops
        // it. Each loader catches its own exceptions and falls back to an empty or default value.
        loadJob = GlobalScope.launch {
            val legacyCountryAll = getLegacyCountryAll()
            val migrationCountries = getMigrationCountries()
            val geoCountry = getGeoCountry()
            // Kept mutable because the non-legacy branch removes and adds entries before handing
            // the map on.
            val wcsCountries: MutableMap<String, CountryEntity> = getWcsCountries()
            // The loaders' runCatching also catches a cancellation, so a cancelled load posts nothing.
            if (!isActive) return@launch

            ifNotNullOrElse(legacyCountryAll, migrationCountries, geoCountry, wcsCountries) {
                val countries = countryManager.getCountries()
                // These are the ISO codes known to the app, called the oscar list below. Lookups
                // upper-case the other side, so matches rely on these codes being upper case.
                val countriesIsoList = LegacyApiUtils.getCountriesIsoList(countries)
                if (LegacyApiUtils.useLegacyApi()) {
                    // Falls back to the default_country_iso resource when the legacy endpoint gave
                    // no ISO, including when getLegacyCountryAll returned an empty CountryAll.
                    val isoCode = if (StringExtensions.isNotNullOrBlank(legacyCountryAll.countryIso))
                        legacyCountryAll.countryIso!!
                    else
                        NapApplication.getInstance().getString(R.string.default_country_iso)
                    val language = Locale.getDefault().language
                    // The device language is mapped to a language the flavour supports.
                    val supportedLanguageCode = FlavourLanguageLegacyUtils.getSupportedLanguage(language)
                    // list of all languages from api
                    val languages = LegacyApiUtils.getLanguagesIsoList()
                    val notYetMigratedCountries = getNotYetMigratedCountries(migrationCountries)
                    val migratingCountries = getMigratingCountries(migrationCountries)
                    val alreadyMigratedCountries = getAlreadyMigratedCountries(migrationCountries)

                    // This is a key view of the WCS map, which this branch never modifies.
                    val combinedWcsCountries = wcsCountries.keys

                    // condition1 - during the migration window when wcs table still contains countries not present in oscar list
                    // we based on WCS isoCode to determine the legacy countries list.
                    val oscarMissingWcsCountries = combinedWcsCountries.map { it.toUpperCase() }
                        .filter { !countriesIsoList.contains(it.toUpperCase()) }
                    // These are WCS codes missing from the oscar list whose migration has not
                    // finished. They are removed from the final list below.
                    val notYetMigratingCountriesInWcsDb = oscarMissingWcsCountries.filter { listItem ->
                        !alreadyMigratedCountries.contains(listItem)
                    }

                    // condition2 - oscar contains more countires than WCS db
                    // we determine legacy countries based on Oscar list. we also include all wcs countries to the list
                    val missingWcsCountries =
                        countriesIsoList.filter { oscarIsoCountryIso ->
                            !wcsCountries.containsKey(oscarIsoCountryIso) && (notYetMigratedCountries.contains(oscarIsoCountryIso.toUpperCase()) || migratingCountries.contains(oscarIsoCountryIso.toUpperCase()))
                        }.toMutableList()
                    // Every WCS code is added, upper-cased, to the oscar-only codes that are
                    // before or during migration.
                    combinedWcsCountries.map { it.toUpperCase() }.forEach {
                        missingWcsCountries.add(it)
                    }
                    // Duplicates are dropped while keeping first-seen order. Example: WCS is {GB,
                    // FR}, oscar is [GB, IT, DE], IT is migrating, DE has migrated and FR is in no
                    // window. The oscar-only candidates give [IT], since DE has finished. Adding
                    // the WCS codes gives [IT, GB, FR], and removing FR leaves [IT, GB].
                    val finalMissingWcsCountries =
                        missingWcsCountries.filter { !notYetMigratingCountriesInWcsDb.contains(it.toUpperCase()) }
                            .toSet().toList()

                    // combine legacy country with list of iso code and default iso country
                    val legacyCountryIso = CountryUtils.getInstance().getLegacyIsoAndChannel(finalMissingWcsCountries, countries)
                    // Carries the chosen ISO, the supported language, the legacy ISO and channel
                    // data, and the API language list.
                    val legacyCountryList = LegacyCountryList(isoCode, supportedLanguageCode, legacyCountryIso, languages)

                    val combinedCountryList: CombinedCountryList<BaseCountryList> = CombinedCountryList(isoCode, migrationCountries, legacyCountryList = legacyCountryList)
                    // postValue is needed because this runs on a background dispatcher, not the
                    // main thread.
                    postValue(Resource.success(combinedCountryList))
                } else {
                    val alreadyMigratedCountries =
                        getAlreadyMigratedCountries(migrationCountries)

                    // wcs countries that we shall still treat as dotcom
                    val oscarMissingWcsCountries = wcsCountries.keys.asIterable().map { it.toUpperCase() }
                        .filter { !countriesIsoList.contains(it.toUpperCase()) }
                    // Despite its name, this holds the WCS-only codes whose migration has not
                    // finished. They are removed from the WCS map below.
                    val alreadyMigratedDotcomCountries = oscarMissingWcsCountries.filter { listItem -> !alreadyMigratedCountries.contains(listItem) }

                    // oscar countires that we shall treat as legacy
                    val neverMigratedLegacyCountries = countriesIsoList.filter { isoCode -> !wcsCountries.containsKey(isoCode.toUpperCase()) && alreadyMigratedCountries.contains(isoCode.toUpperCase()) }.toMutableList()
                    // Using the earlier example, this list becomes [DE, FR] and
                    // missingWcsCountries starts as [IT, DE].
                    neverMigratedLegacyCountries.addAll(alreadyMigratedDotcomCountries)
                    val missingWcsCountries = countriesIsoList.filter { !wcsCountries.containsKey(it.toUpperCase()) }.toMutableList()

                    // Removal leaves missingWcsCountries as [IT] and the map as {GB}. FR is
                    // dropped from the map, while DE was never in it. Removal uses upper-cased
                    // codes, so map keys stored in another case are left in place.
                    neverMigratedLegacyCountries.forEach {
                        missingWcsCountries.remove(it.toUpperCase())
                        wcsCountries.remove(it.toUpperCase())
                    }

                    missingWcsCountries.forEach {
                        // Each remaining oscar-only code gets a placeholder entity that carries
                        // only its ISO, with blank strings, nulls and a zero return window. In the
                        // example the map ends as {GB, IT}.
                        wcsCountries[it] = CountryEntity(
                            it,
                            "",
                            null,
                            null,
                            null,
                            null,
                            null,
                            "",
                            null,
                            null,
                            0,
                            "",
                            emptyMap()
                        )
                    }

                    // map with maps - to contain details by default
                    val countryOnBoarding = CountryOnBoarding(geoCountry, wcsCountries)
                    // This shape is built with an empty ISO. The geo country and the adjusted map
                    // travel in countryOnBoarding instead.
                    val combinedCountryList: CombinedCountryList<BaseCountryList> = CombinedCountryList("", migrationCountries, countryOnBoarding)
                    postValue(Resource.success(combinedCountryList))
                }
            }
        }
    }

    internal suspend fun getGeoCountry(): CountryEntity {
        // Stays a default Country when the request fails, throws or is cancelled, and the lookup
        // below then uses that default's code.
        var currentCountry = Country()
        kotlin.runCatching {
            withContext(Dispatchers.IO) {
                // The country is replaced only on success, and a failure response is only logged.
                currentCountryRequestFactory.createRequest().execute().isSuccessfulOrElse({
                    currentCountry = it
                },
                    { L.e(this, Throwable("Unable to get current country")) })
            }
        }
        // Awaits the stored entity for the code on the main dispatcher. If none is found, it
        // builds one from the remote country's code, currency and language, reading a missing
        // return window as 0.
        return withContext(Dispatchers.Main) {
            LiveDataUtils.await(CountryUtils.getInstance().getCountryByIso(currentCountry.countryCode)) ?: CountryEntity(
                currentCountry.countryCode,
                currentCountry.preferredCurrency,
                null,
                null,
                null,
                null,
                null,
                currentCountry.preferredLanguage,
                null,
                null,
                currentCountry.returnWindow ?: 0,
                null,
                emptyMap()
            )
        }
    }

    /**
     * Refreshes the repository first, then reads all rows synchronously, keyed by their ISO as
     * stored. Any failure gives an empty mutable map.
     */
    internal suspend fun getWcsCountries(): MutableMap<String, CountryEntity> =
        kotlin.runCatching {
            withContext(Dispatchers.Default) {
                countryRepository.loadData().await()
                countryRepository.allCountriesSync().associateBy { it.countryIso }.toMutableMap()
            }
        }.getOrDefault(mutableMapOf())

    /**
     * Configuration is requested under the lower-cased brand name. A failure response or an
     * exception leaves the list empty, so no country then counts as migrating or migrated.
     */
    internal suspend fun getMigrationCountries() =
        kotlin.runCatching {
            withContext(Dispatchers.Default) {
                var countries: List<MigrationCountry> = emptyList()
                val brandName = brand.toString().toLowerCase()
                getRemoteConfigurationFactory.createRequest(brandName).execute().isSuccessfulOrElse({
                    countries = it.migration?.countries ?: emptyList()
                }, {
                })
                countries
            }
        }.getOrDefault(emptyList())

    /**
     * An exception yields a freshly constructed CountryAll, not an error.
     */
    internal suspend fun getLegacyCountryAll() =
        kotlin.runCatching {
            withContext(Dispatchers.Default) {
                countryApiClient.getCountryAll()
            }
        }.getOrDefault(CountryAll())

    override fun onActive() {
        super.onActive()
        // Each activation starts a new load, so observing the LiveData again refreshes its data.
        loadData()
    }

    override fun onInactive() {
        super.onInactive()
        // Cancelling lets the isActive check in loadData skip posting. Clearing the field drops
        // the handle.
        loadJob?.cancel()
        loadJob = null
    }

}
