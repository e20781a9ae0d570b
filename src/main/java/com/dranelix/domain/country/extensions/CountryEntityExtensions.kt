package com.dranelix.domain.country.extensions

import com.dranelix.persistence.database.room.entity.CountryEntity
import java.util.Locale

/**
 * The country's name in the given language: the stored name when there is one, else the platform's
 * name for the country in that language (Locale("fr", "DE") gives "Allemagne"); empty for no country.
 */
fun CountryEntity?.getCountryDisplayName(languageIso: String): String {
    if (this == null) return ""
    val storedName = countryNames[languageIso]
    if (!storedName.isNullOrBlank()) return storedName
    val locale = Locale(languageIso, countryIso)
    return locale.getDisplayCountry(locale)
}
