/*
 * Builds the local country table from four remote lookups: the country list, per-country states,
 * contact details and localised country names. run issues the requests one after another, keeps
 * each successful result in a local variable, then merges them by country code into CountryEntity
 * rows that are written through countryDao. Only the country-list request has error handling; the
 * other three keep their empty or default value when the response is null or unsuccessful, so
 * their fields simply come out missing for every country.
 */
package com.dranelix.android.base.ui.runnable.country

import javax.inject.Inject
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.extensions.executeAndRetryIfSessionExpired
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.database.room.dao.CountryDao
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.database.room.repository.CountriesRepository
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.configuration.addressvalidation.pojo.LocalisedCountry
import com.obrario.configuration.addressvalidation.request.localisedcountries.GetLocalisedCountries
import com.obrario.configuration.addressvalidation.request.localisedcountries.GetLocalisedCountriesFactory
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.country.model.ContactDetails
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.model.CountryLanguage
import com.obrario.sdk.country.request.getcontactdetails.GetContactDetailsRequest
import com.obrario.sdk.country.request.getcontactdetails.GetContactDetailsRequestFactory
import com.obrario.sdk.country.request.getcountries.GetCountriesRequest
import com.obrario.sdk.country.request.getcountries.GetCountriesRequestFactory
import com.obrario.sdk.country.request.getcountries.error.GetCountriesErrors
import com.obrario.sdk.country.request.getstates.GetStatesRequest
import com.obrario.sdk.country.request.getstates.GetStatesRequestFactory

class GetCountriesRunnable @Inject constructor(
        private val countryDao: CountryDao,
        private val getCountriesRequestFactory: GetCountriesRequestFactory,
        private val getLocalisedCountriesFactory: GetLocalisedCountriesFactory,
        private val getStatesRequestFactory: GetStatesRequestFactory,
        private val getContactDetailsRequestFactory: GetContactDetailsRequestFactory,
        private val storeInfo: StoreInfo,
        private val brand: Brand,
        private val appSessionStore: AppSessionStore,
        private val appTracker: TrackerFacade
) : CountriesRepository.GetCountriesRunnableContract {

    /**
     * Each request's outcome is read before the next request is built, so the conversion near the
     * end sees either every fetched value or the initial default. If the country list cannot be
     * fetched, insertAll still runs, but with an empty list.
     */
    override fun run() {
        val request: GetCountriesRequest = getCountriesRequestFactory.createRequest()

        // Stays empty when the call returns null or the response is unsuccessful.
        var countries: List<Country> = listOf()

        // The lambda tracks the error for every error it gets, resets the session only for an
        // expired session, and answers true only for an expired session.
        request.executeAndRetryIfSessionExpired({ errors ->
            handleGetCountriesErrors(errors).also {
                if (it.errorType == ApiError.EXPIRED_SESSION) {
                    appSessionStore.reset()
                }
                appTracker.trackCustomEvent("Get Countries Error")
            }.errorType == ApiError.EXPIRED_SESSION
        })?.let { response ->
            response.isSuccessfulOrElse({ countriesList ->
                countries = countriesList
            }, { errors ->
                handleGetCountriesErrors(errors).let { apiError ->
                    if (apiError.errorType == ApiError.EXPIRED_SESSION) {
                        // This failure branch only resets the session on expiry and does not send
                        // the tracking event that the lambda above sends.
                        appSessionStore.reset()
                    }
                }
            })
        }

        // The store name comes from getStoreName, which maps the brand, unlike the
        // localised-countries request below.
        val statesRequest: GetStatesRequest = getStatesRequestFactory.createRequest(getStoreName())

        // Outer key is a country code, so a country missing here gets a null state.
        var states: Map<String, Map<String, String>> = mapOf()

        RequestManager.executeCall(statesRequest)?.let { response ->
            response.isSuccessfulOrElse({ countryStates ->
                states = countryStates
            }, { })
        }

        val contactDetailsRequest: GetContactDetailsRequest = getContactDetailsRequestFactory.createRequest()

        // With the default ContactDetails, every customer-care and personal-shopper lookup below
        // finds nothing, so those phones and emails are null.
        var contactDetails = ContactDetails()

        RequestManager.executeCall(contactDetailsRequest)?.let { response ->
            response.isSuccessfulOrElse({ contactDetailsResponse ->
                contactDetails = contactDetailsResponse
            }, { })
        }

        // Uses the raw store value lowercased, without the brand mapping that getStoreName
        // applies.
        val localisedCountriesRequest: GetLocalisedCountries = getLocalisedCountriesFactory.createRequest(storeInfo.store.toLowerCase())
        var localisedCountries: List<LocalisedCountry> = listOf()
        RequestManager.executeCall(localisedCountriesRequest)?.let { response ->
            response.isSuccessfulOrElse({ localisedCountriesResponse ->
                localisedCountries = localisedCountriesResponse
            }, { })
        }

        val countriesList = convertToDatabasePojo(countries, localisedCountries, states, contactDetails)

        countryDao.insertAll(countriesList)
    }

    /**
     * Joins the country list with the other three results using countryCode as the shared key;
     * returnWindow defaults to 0 when the API gives none.
     */
    private fun convertToDatabasePojo(countries: List<Country>, localisedCountries: List<LocalisedCountry>, states: Map<String, Map<String, String>>, contactDetails: ContactDetails): List<CountryEntity> {
        // Countries whose code is empty or only whitespace are dropped, since every lookup below
        // depends on that code.
        val countriesWithIso: List<Country> = countries.filter {
            !it.countryCode.isBlank()
        }

        return countriesWithIso.map {

            // Both maps are keyed by country code; an absent key gives null, which leaves the
            // related phone and email null.
            val customerCare = contactDetails.customerCare[it.countryCode]
            val personalShopperCare = contactDetails.personalShopper[it.countryCode]
            // Linear search per country takes the first entry whose isoCode matches; with no
            // match, countryNames falls back to empty.
            val localisedCountry = localisedCountries.find { localisedCountry -> localisedCountry.isoCode == it.countryCode }
            val countryNames = localisedCountry?.countryNames.orEmpty()

            // fashionConsultantPhone is always written as null here.
            CountryEntity(
                    countryIso = it.countryCode,
                    currencyIso = it.preferredCurrency,
                    customerCarePhone = customerCare?.telephone,
                    customerCareEmail = customerCare?.email,
                    fashionConsultantPhone = null,
                    personalShopperEmail = personalShopperCare?.email,
                    personalShopperPhone = personalShopperCare?.telephone,
                    preferredLanguage = it.preferredLanguage,
                    state = states[it.countryCode],
                    languages = convertLanguages(it.languages.values),
                    returnWindow = it.returnWindow ?: 0,
                    defaultSalesCatalog = it.defaultSalesCatalog,
                    countryNames = countryNames
            )
        }
    }

    /**
     * A null collection gives null rather than an empty list; an empty collection gives an empty
     * list.
     */
    private fun convertLanguages(languages: Collection<CountryLanguage>?): List<Language>? {
        return languages?.map {
            Language(
                    languageId = it.languageId,
                    iso = it.iso,
                    name = it.name,
                    languageCountry = it.languageCountry,
                    locale = it.locale
            )
        }
    }

    /**
     * Turns the SDK error into an ApiNewException whose errorType drives the session reset in run.
     * An expired session gives EXPIRED_SESSION, an API error gives UNSPECIFIED, and null errors,
     * or a handle call that invokes neither callback, reach the fallback.
     */
    private fun handleGetCountriesErrors(errors: GetCountriesErrors?): ApiNewException {
        var apiNewException: ApiNewException? = null
        errors?.handle(
                onApiError = {
                    apiNewException = ApiNewException(
                            message = ApplicationResourceUtils.resources.getString(R.string.login_error_unknown),
                            errorType = ApiError.UNSPECIFIED
                    )
                },
                onSessionExpired = {
                    apiNewException = ApiNewException(
                            message = ApplicationResourceUtils.resources.getString(R.string.session_expired_error),
                            errorType = ApiError.EXPIRED_SESSION
                    )
                }
        )
        // Fall back to a generic error when no handler produced one
        return apiNewException ?: ApiNewException(ApplicationResourceUtils.resources.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED)
    }

    /**
     * Each of the two named brands gets its fixed store name, and any other brand uses
     * storeInfo.store; for example, a store value of "ABC" yields "abc".
     */
    private fun getStoreName(): String {
        return when (brand) {
            Brand.NAP -> NETAPORTER
            Brand.MRP -> MRPORTER
            else -> storeInfo.store
        }.toLowerCase()
    }

    /**
     * Both names are already lowercase, so the toLowerCase call in getStoreName leaves them
     * unchanged.
     */
    companion object {
        private const val NETAPORTER = "netaporter"
        private const val MRPORTER = "mrporter"
    }
}
