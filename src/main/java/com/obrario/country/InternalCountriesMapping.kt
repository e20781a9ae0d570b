/*
 * Maps the country service's wire models to the SDK's Country values, turning missing strings into
 * empty ones. It also reshapes the states answer into a map from country code to a map from state
 * code to name.
 */
package com.obrario.country

import com.obrario.country.model.InternalCountries
import com.obrario.country.model.InternalCountry
import com.obrario.country.model.InternalCountryList
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.model.CountryLanguage

object InternalCountriesMapping {

    /**
     * A missing country list gives an empty list, and each country is mapped in order.
     */
    fun mapCountries(internalCountryList: InternalCountryList): List<Country> =
        internalCountryList.countries.orEmpty().map { mapCountry(it) }

    /** Missing strings become empty ones; the languages keep their ISO keys. */
    fun mapCountry(internalCountry: InternalCountry): Country = Country(
        countryCode = internalCountry.countryCode.orEmpty(),
        preferredCurrency = internalCountry.preferredCurrency.orEmpty(),
        preferredLanguage = internalCountry.preferredLanguage.orEmpty(),
        returnWindow = internalCountry.returnWindow,
        defaultSalesCatalog = internalCountry.defaultSalesCatalog,
        region = internalCountry.region,
        languages = internalCountry.languages.orEmpty().mapValues { (_, language) ->
            CountryLanguage(
                languageId = language.languageId.orEmpty(),
                iso = language.iso.orEmpty(),
                name = language.name.orEmpty(),
                languageCountry = language.languageCountry.orEmpty(),
                locale = language.locale.orEmpty()
            )
        }
    )

    /** Country code to its states (state code to name); countries without states map to none. */
    fun mapCountryStates(internalCountries: InternalCountries): Map<String, Map<String, String>> =
        internalCountries.countries.mapValues { it.value.states }
}
