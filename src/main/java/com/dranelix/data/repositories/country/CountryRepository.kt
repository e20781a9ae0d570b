/*
 * Serves country entities from the Room DAO first, and fetches from the network only when the
 * local store is empty, missing the requested code or fails to read. A network load runs three
 * data-source calls at once on the io dispatcher, merges countries with localised names and
 * contact details by country code, and inserts the merged rows. Both loadFromNetwork overloads
 * then read the DAO again, so what they return comes from the database, not straight from the
 * network response. The current country skips the database and maps the data-source result
 * directly.
 */
package com.dranelix.data.repositories.country

import com.dranelix.common.models.language.Language
import com.dranelix.common.providers.log.Tagged
import com.dranelix.common.utils.Schedulers
import com.dranelix.common.utils.result.DataSourceResult
import com.dranelix.common.utils.result.RepositoryResult
import com.dranelix.data.persistence.database.room.dao.CountryDao
import com.dranelix.data.persistence.database.room.entity.CountryEntity
import com.dranelix.data.repositories.language.LanguageManager
import com.obrario.configuration.addressvalidation.pojo.LocalisedCountry
import com.obrario.country.model.ContactDetails
import com.obrario.country.model.Country
import com.obrario.country.model.CountryLanguage
import com.obrario.wcs.main.utils.CollectionExtensions.isNotNullOrEmpty
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.ShareListener

class CountryRepository(private val source: CountryDao,
                        internal val getCountriesDataSource: GetCountriesDataSource,
                        private val languageManager: LanguageManager,
                        private val schedulers: Schedulers) : Tagged {

    suspend fun getCountries(onExceptionAction: ShareListener): RepositoryResult<List<CountryEntity>> =
            withContext(schedulers.io) {
                // A DAO exception counts the same as an empty table, so any read failure falls
                // through to the network path.
                var countries = try {
                    source.loadAllCountriesAsync()
                } catch (throwable: Throwable) {
                    null
                }
                // The `!!` on the next line relies on this check having ruled out null.
                if (countries.isNotNullOrEmpty()) {
                    RepositoryResult.SuccessResult(countries!!)
                } else loadFromNetwork(onExceptionAction = onExceptionAction)
            }

    suspend fun getCountry(iso: String,
                           onExceptionAction: ShareListener): RepositoryResult<CountryEntity> =
            withContext(schedulers.io) {
                val country = try {
                    source.getCountryAsync(iso)
                } catch (throwable: Throwable) {
                    null
                }
                // A code that is not stored triggers a fetch of the whole list, followed by a
                // second lookup of the same code.
                country?.let { RepositoryResult.SuccessResult(it) }
                        ?: loadFromNetwork(iso, onExceptionAction)
            }

    /**
     * Unlike the reads, this does not switch to schedulers.io and runs on the caller's dispatcher.
     */
    suspend fun deleteAll(): RepositoryResult<Unit> = try {
        source.deleteAllAsync()
        RepositoryResult.SuccessResult(Unit)
    } catch (throwable: Throwable) {
        RepositoryResult.ErrorResult()
    }

    suspend fun getCurrentCountry(): RepositoryResult<Country> = getCountriesDataSource.getCurrentCountry().let { result ->
        when (result) {
            is DataSourceResult.ErrorResult -> RepositoryResult.ErrorResult(result.apiError)
            is DataSourceResult.SuccessResult -> RepositoryResult.SuccessResult(result.value)
        }
    }

    /**
     * This overload only logs on failure and never invokes onExceptionAction itself; the listener
     * reaches only the countries data-source call. A refresh that leaves the table empty also
     * gives ErrorResult.
     */
    suspend fun loadFromNetwork(onExceptionAction: ShareListener): RepositoryResult<List<CountryEntity>> =
        try {
            getCountriesFromNetwork(onExceptionAction)
            val countries = source.loadAllCountriesAsync()
            if (countries.isNotNullOrEmpty()) {
                RepositoryResult.SuccessResult(countries!!)
            } else RepositoryResult.ErrorResult()
        } catch (throwable: Throwable) {
            logD { "loadFromNetwork - Loading from network failed - exception=${throwable.message}" }
            RepositoryResult.ErrorResult()
        }

    private suspend fun loadFromNetwork(iso: String,
                                        onExceptionAction: ShareListener): RepositoryResult<CountryEntity> =
            try {
                coroutineScope {
                    // The fetch is awaited here, so the insert finishes before the DAO is read
                    // below, and its exceptions reach the catch.
                    async { getCountriesFromNetwork(onExceptionAction) }.await()
                }
                val country = source.getCountryAsync(iso)
                country?.let { RepositoryResult.SuccessResult(it) } ?: RepositoryResult.ErrorResult()
            } catch (throwable: Throwable) {
                val message = "Loading from network failed: ${throwable.message}"
                // Only this overload reports the exception to the listener.
                onExceptionAction(throwable)
                logD { "loadFromNetwork - $message" }
                RepositoryResult.ErrorResult()
            }

    // Fetches countries, localised names and contact details in parallel and stores the merged entities.
    internal suspend fun getCountriesFromNetwork(onExceptionAction: ShareListener) = withContext(schedulers.io) {
        val getCountriesResult = async { getCountriesDataSource.getCountries(onExceptionAction) }
        val getLocalisedCountriesResult = async { getCountriesDataSource.getLocalisedCountries() }
        // The language is resolved before the contact-details request starts, because that request
        // is made for this language.
        val languageIso = languageManager.getLanguageIsoOrDefault()
        val getContactDetailsResult = async { getCountriesDataSource.getContactDetails(languageIso) }

        // A failed countries call becomes an empty list, so nothing is built and an empty list is
        // inserted. The other two results are handled the same way, each falling back to its own
        // default.
        val countries = getCountriesResult.await().let { result ->
            (result as? DataSourceResult.SuccessResult)?.value.orEmpty()
        }

        val localisedCountries = getLocalisedCountriesResult.await().let { result ->
            (result as? DataSourceResult.SuccessResult)?.value.orEmpty()
        }

        // A failed contact-details call still stores the countries, using a default ContactDetails
        // for their phone and email fields.
        val contactDetails = getContactDetailsResult.await().let { result ->
            (result as? DataSourceResult.SuccessResult)?.value ?: ContactDetails()
        }

        val countryEntities = toCountryEntity(countries, localisedCountries, contactDetails)

        source.insertAllAsync(countryEntities)
    }

    private fun toCountryEntity(list: List<Country>,
                                localisedCountries: List<LocalisedCountry>,
                                contactDetails: ContactDetails): List<CountryEntity> {
        // Blank codes are dropped because the code is the key for every contact map and for the
        // localised-name match. For example, codes "GB" and "" yield a single entity.
        return list.filter { it.countryCode.isNotBlank() }
                .map {
                    // Each contact map is looked up by country code. A missing entry leaves that
                    // service's phone and email null.
                    val customerCare = contactDetails.customerCare.get(it.countryCode)
                    val personalShopper = contactDetails.personalShopper.get(it.countryCode)
                    val watchExpert = contactDetails.watchExpert.get(it.countryCode)

                    CountryEntity(
                        countryCode = it.countryCode,
                        preferredCurrency = it.preferredCurrency,
                        customerCarePhone = customerCare?.telephone,
                        customerCareEmail = customerCare?.email,
                        personalShopperPhone = personalShopper?.telephone,
                        personalShopperEmail = personalShopper?.email,
                        preferredLanguage = it.preferredLanguage,
                        countryLanguage = it.languages.values.toCountryLanguage(),
                        returnWindow = it.returnWindow,
                        defaultSalesCatalog = it.defaultSalesCatalog,
                        region = it.region,
                        countryNames = localisedCountries.firstOrNull { localisedCountry ->
                            localisedCountry.isoCode == it.countryCode
                        }?.countryNames ?: emptyMap(),
                        watchExpertEmail = watchExpert?.email,
                        watchExpertTelephone = watchExpert?.telephone
                    )
                }
    }

    /**
     * Null languages give a null list, not an empty one. Each CountryLanguage is copied field by
     * field, with languageCountry becoming country.
     */
    private fun Collection<CountryLanguage>?.toCountryLanguage() =
        this?.map {
            Language(
                languageId = it.languageId,
                iso = it.iso,
                name = it.name,
                country = it.languageCountry,
                locale = it.locale
            )
        }
}
