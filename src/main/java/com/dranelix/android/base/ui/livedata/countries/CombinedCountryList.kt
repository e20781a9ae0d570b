/*
 * Bundles the current country ISO and the migration countries with one of two optional
 * country-list sources, and exposes the chosen source as the caller's type T.
 */
package com.dranelix.android.base.ui.livedata.countries

import com.dranelix.android.base.ui.flow.country.CountryOnBoarding
import com.obrario.configuration.pojo.MigrationCountry

data class CombinedCountryList<T : BaseCountryList>(
        val currentCountryIso: String,
        val migrationCountries: List<MigrationCountry>,
        private val countryOnBoarding: CountryOnBoarding? = null,
        private val legacyCountryList: LegacyCountryList? = null,
) {
    /**
     * countryOnBoarding is preferred over legacyCountryList when both are set; the cast is
     * unchecked, so T must match whichever source was supplied.
     */
    @Suppress("UNCHECKED_CAST")
    val list: T
        get() = (countryOnBoarding ?: legacyCountryList) as T
}
