package com.dranelix.domain.country.extensions

import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
import com.obrario.configuration.pojo.LanguageRollout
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

/** The country of the given ISO code in the list, ignoring case; null when it is not there. */
fun List<CountryEntity>.getCountry(countryIso: String?): CountryEntity? =
    firstOrNull { it.countryIso.equals(countryIso, ignoreCase = true) }

/** The country's languages sorted by the names [displayName] gives their ISO codes; none for no country. */
fun CountryEntity?.getLanguagesSortedByDisplayName(displayName: (String) -> String): List<Language> =
    this?.languages?.sortedBy { displayName(it.iso) } ?: emptyList()

/**
 * The languages of all the countries, each locale once (the first seen), sorted by the names
 * [displayName] gives their ISO codes.
 */
fun List<CountryEntity>?.getUniqueLanguages(displayName: (String) -> String): List<Language> =
    this?.flatMap { it.languages.orEmpty() }
        ?.distinctBy { it.locale }
        ?.sortedBy { displayName(it.iso) } ?: emptyList()

/**
 * The languages open in the given country: a language the rollout (by language ISO code) does not
 * name is open everywhere; one it names is open only in the countries its rollout lists.
 */
fun List<Language>.filterSupported(languageRollout: Map<String, LanguageRollout>, countryIso: String): List<Language> =
    filter { language ->
        val rollout = languageRollout.entries.firstOrNull { it.key.equals(language.iso, ignoreCase = true) }?.value
        rollout == null || rollout.countries.orEmpty().any { it.equals(countryIso, ignoreCase = true) }
    }

/** The country when at least one of its languages is open in it (see above), else null; all its languages stay. */
fun CountryEntity?.filterSupported(languageRollout: Map<String, LanguageRollout>): CountryEntity? =
    this?.takeIf { languages.orEmpty().filterSupported(languageRollout, countryIso).isNotEmpty() }

/** The countries that keep a language open in them. */
fun Map<String, CountryEntity>.filterSupported(languageRollout: Map<String, LanguageRollout>): Map<String, CountryEntity> =
    filterValues { it.filterSupported(languageRollout) != null }
