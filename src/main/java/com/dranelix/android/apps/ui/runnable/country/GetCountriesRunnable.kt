/*
 * Fetches the country list, per-country states and customer-care contacts with three requests run
 * one after another, merges them into database Country rows, then stores those rows and the
 * languages they reference. Each request starts from a default (empty list, empty map, default
 * ContactDetails) that only a successful call replaces. So a failed countries call leaves nothing
 * to convert, while a failed states or contacts call only leaves those fields null on every
 * country.
 */
package com.dranelix.android.apps.ui.runnable.country

import com.dranelix.android.apps.core.database.room.dao.CountryDao
import com.dranelix.android.apps.core.database.room.dao.LanguageDao
import com.dranelix.android.apps.core.database.room.entity.Country
import com.dranelix.android.apps.core.database.room.entity.Language
import com.dranelix.android.apps.core.rx.observable.api.RequestManager
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.country.model.ContactDetails
import com.obrario.sdk.country.model.CountryLanguage
import com.obrario.sdk.country.model.Country as SdkCountry
import com.obrario.sdk.country.request.getcountries.GetCountriesRequestFactory
import com.obrario.sdk.country.request.getcustomercare.GetContactDetailsRequestFactory
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory

import javax.inject.Inject

class GetCountriesRunnable @Inject constructor(
        private val countryDao: CountryDao,
        private val languageDao: LanguageDao,
        private val getCountriesRequestFactory: GetCountriesRequestFactory,
        private val getStatesRequestFactory: GetStatesRequestFactory,
        private val getContactDetailsRequestFactory: GetContactDetailsRequestFactory,
        private val storeInfo: StoreInfo
) : Runnable {

    override fun run() {

        val countriesRequest = getCountriesRequestFactory.createRequest(storeInfo.store)
        var countriesRequestData = emptyList<SdkCountry>()
        // The failure branch is empty on purpose, so a failed call keeps the empty default instead
        // of aborting the rest of the sync.
        RequestManager.executeCall(countriesRequest).isSuccessfulOrElse({
            countriesRequestData = it
        }, {
        })

        val statesRequest = getStatesRequestFactory.createRequest()
        var statesRequestData  = emptyMap<String, Map<String, String>>()
        RequestManager.executeCall(statesRequest).isSuccessfulOrElse({
            statesRequestData = it
        }, {
        })

        // The contact-details request takes the store name lowercased, unlike the countries
        // request, which takes it as is.
        val contactDetailsRequest = getContactDetailsRequestFactory.createRequest(storeInfo.store.toLowerCase())
        var contactDetailsRequestData  = ContactDetails()
        RequestManager.executeCall(contactDetailsRequest).isSuccessfulOrElse({
            contactDetailsRequestData = it
        }, {
        })

        val countries = convertToDatabasePojo(countriesRequestData, statesRequestData, contactDetailsRequestData)
        countryDao.insertAll(countries)
        // Gathers languages across all countries, skipping countries whose list is null, and
        // applies distinct() so one shared language is not inserted once per country.
        languageDao.insertAll(countries.flatMap { it.languages.orEmpty() }.distinct())
    }

    private fun convertToDatabasePojo(countries: List<SdkCountry>, states: Map<String, Map<String, String>>, contactDetailsRequestData: ContactDetails): List<Country> {
        val dbCountries = countries.mapTo(ArrayList(countries.size)) {

            // Contacts are keyed by country code; a code with no entry gives null telephone and
            // email rather than failing.
            val contactDetails = contactDetailsRequestData.customerCare[it.countryCode]
            Country(
                    it.countryCode,
                    it.preferredCurrency,
                    contactDetails?.telephone,
                    contactDetails?.email,
                    preferredLanguage = it.preferredLanguage,
                    states = states[it.countryCode],
                    languages = convertLanguages(it.languages?.values),
                    returnWindow = it.returnWindow)
        }
        return dbCountries
    }

    /**
     * Null input returns null, not an empty list, so a country with no language map keeps its
     * languages null.
     */
    private fun convertLanguages(languages: Collection<CountryLanguage>?): List<Language>? {
        return languages?.mapTo(ArrayList(languages.size)) {
            Language(it.languageId, it.iso, it.name, it.languageCountry, it.locale) }
    }
}
