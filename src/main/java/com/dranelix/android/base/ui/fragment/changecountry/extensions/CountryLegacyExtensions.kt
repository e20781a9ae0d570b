/*
 * Turns stored country records into list items for a country picker. Records are first reduced to
 * one per ISO code, each named by its display name in the current language, and sorted when there
 * are at least two. US and GB can then be copied to the head of the list with a blank index, so
 * they appear both there and in their sorted place. A fixed set of placeholder items can also be
 * produced.
 */
@file:JvmName("CountryLegacyExtensions")

package com.dranelix.android.base.ui.fragment.changecountry.extensions

import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.extensions.removeDiacriticalMarks
import com.dranelix.api.client.core.env.Channel
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy

const val PLACEHOLDER = "PLACEHOLDER"
/**
 * A single space, used as the index of the copied top rows so they can be told apart from the
 * alphabetical rows.
 */
const val TOP_COUNTRY_INDEX = " "

private const val US = "US"
private const val GB = "GB"

private const val MIN_COUNTRY_LIST_SIZE = 2
private const val PLACEHOLDER_COUNT = 30

/**
 * Compares the uppercased first letters of the names after stripping diacritics, and on a tie
 * compares the whole stripped names case-sensitively. For example, "Éire" vs "egypt" ties on 'E',
 * then "Eire" < "egypt" because 'E' (69) < 'e' (101). An empty name counts as ' ', which sorts
 * before any letter.
 */
private val comparator = Comparator<CountryLegacyListItem> { lhs, rhs ->
    val leftFirstChar = if (lhs.name.isNotEmpty()) lhs.name.removeDiacriticalMarks()[0] else ' '
    val rightFirstChar = if (rhs.name.isNotEmpty()) rhs.name.removeDiacriticalMarks()[0] else ' '

    val result = leftFirstChar.uppercaseChar() - rightFirstChar.uppercaseChar()

    if (result == 0) {
        lhs.name.removeDiacriticalMarks().compareTo(rhs.name.removeDiacriticalMarks())
    } else {
        result
    }
}

/**
 * The found copies come first, in the order of topCountries, followed by the whole unchanged list.
 * Codes with no match are skipped.
 */
private fun addTopCountries(countryList: List<CountryLegacyListItem>, topCountries: List<String>): List<CountryLegacyListItem> =
    findCountries(countryList, topCountries) + countryList

fun List<CountryLegacyListItem>.addUSAndUKAsTopCountries(): List<CountryLegacyListItem> =
    addTopCountries(this, listOf(US, GB))

private fun findCountries(countries: List<CountryLegacyListItem>, countriesIsoCodes: List<String>): List<CountryLegacyListItem> {
    val list = mutableListOf<CountryLegacyListItem>()
    for (countryIso in countriesIsoCodes) {
        val country = findCountry(countries, countryIso)
        if (country != null) {
            list.add(country)
        }
    }
    return list
}

/**
 * Matches the ISO code case-insensitively and takes the first hit. It returns a new item with
 * TOP_COUNTRY_INDEX, so the original entry keeps its own index.
 */
private fun findCountry(countries: List<CountryLegacyListItem>, countryIso: String): CountryLegacyListItem? {
    val countryListItem = countries.firstOrNull {
        it.countryIso.equals(countryIso, true)
    }
    return if (countryListItem != null) {
        CountryLegacyListItem(
            index = TOP_COUNTRY_INDEX,
            name = countryListItem.name,
            countryIso = countryListItem.countryIso,
            channel = countryListItem.channel,
            currencyIso = countryListItem.currencyIso,
        )
    } else {
        null
    }
}

/**
 * When ISO codes repeat, the first record is kept. A null language ISO falls back to an empty
 * string, and the display name serves as both index and name.
 */
private fun getCountryLegacyListItems(countries: List<CountryLegacy>): List<CountryLegacyListItem> =
    countries
        .distinctBy { it.countryIso }
        .map { country ->
            val countryName = CountryUtils.getCountryDisplayName(country.countryIso, LanguageUtils.getInstance().languageIso.orEmpty())
            CountryLegacyListItem(
                index = countryName,
                name = countryName,
                countryIso = country.countryIso,
                channel = country.channel,
                currencyIso = country.currencyIso
            )
        }

/**
 * Returns 30 identical items named PLACEHOLDER, with empty codes and the INTL channel.
 */
fun getPlaceholders(): List<CountryLegacyListItem> =
    List(PLACEHOLDER_COUNT) {
        CountryLegacyListItem(
            index = "",
            name = PLACEHOLDER,
            countryIso = "",
            channel = Channel.INTL,
            currencyIso = "",
        )
    }

/**
 * Lists with fewer than two items are returned in their mapped order without sorting.
 */
fun List<CountryLegacy>.toSortedCountryListItems(): List<CountryLegacyListItem> =
    getCountryLegacyListItems(this)
        .let { countries ->
            if (countries.size >= MIN_COUNTRY_LIST_SIZE) {
                countries.sortedWith(comparator)
            } else {
                countries
            }
        }
