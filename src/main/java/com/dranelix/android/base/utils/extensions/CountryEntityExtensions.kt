/*
 * Orders and filters country languages for display: lists are sorted by the display name
 * LanguageUtils gives each ISO code, and a country counts only if it carries a supported language.
 * Null receivers or language lists yield empty lists.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language

fun CountryEntity?.getLanguagesSortedByDisplayName(): List<Language> {
    return this?.languages?.sortedBy {
        LanguageUtils.getLanguageDisplayName(it.iso)
    } ?: emptyList()
}

/** The two lists above as properties, the form some callers read. */
@get:JvmName("languagesSortedByDisplayNameProperty")
val CountryEntity?.languagesSortedByDisplayName: List<Language> get() = getLanguagesSortedByDisplayName()

@get:JvmName("uniqueLanguagesProperty")
val List<CountryEntity>?.uniqueLanguages: List<Language> get() = getUniqueLanguages()

fun List<CountryEntity>.getCountry(countryIso: String): CountryEntity? = this.firstOrNull { it.countryIso.equals(countryIso, ignoreCase = true) }

fun List<CountryEntity>?.getUniqueLanguages(): List<Language> {
    // Languages with the same locale collapse to the first one met, in country order, before
    // sorting.
    return this?.flatMap { it.languages ?: listOf() }
            ?.distinctBy { it.locale }
            ?.sortedBy { LanguageUtils.getLanguageDisplayName(it.iso) } ?: emptyList()
}

fun CountryEntity?.filterSupported(): CountryEntity? {
    val languages = this?.languages?.filterSupported()
    // Returns the entity unchanged, unsupported languages included; null when none is supported.
    return languages?.takeIf { languages.isNotEmpty() }?.let { this }
}

fun Map<String, CountryEntity>.filterSupported(): Map<String, CountryEntity> {
    return this.filterValues { entity ->
        entity.filterSupported() != null
    }
}
