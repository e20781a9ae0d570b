/*
 * Checks the filterSupported extensions. On a language list, they drop the languages a rollout map
 * limits to other countries. On a country, they give null when none of its languages stays open.
 * On a country map, they drop those null countries. The rollout map is keyed by language iso, and
 * each LanguageRollout lists the countries where that language is offered. The last test checks
 * the defaults Country.from fills in for a legacy CountryAll.
 */
package com.dranelix.domain.country.extensions

import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.country.pojo.CountryAll
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.database.room.entity.Language
import com.dranelix.persistence.models.Country
import com.obrario.configuration.pojo.LanguageRollout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LanguageRolloutTest {

    /**
     * Each field of this Language is the iso, except the empty fourth one.
     */
    private fun language(iso: String) = Language(iso, iso, iso, "", iso)

    private val languages = listOf(language("en"), language("fr"), language("ar"))

    @Test
    fun languagesTheRolloutDoesNotNameAreOfferedEverywhere() {
        assertEquals(listOf("en", "fr", "ar"), languages.filterSupported(emptyMap(), "GB").map { it.iso })
    }

    @Test
    fun rolledOutLanguageIsOfferedOnlyInItsCountriesIgnoringCase() {
        // Both the key "AR" and the countries "ae" and "SA" differ in case from the inputs, and
        // they still match.
        val rollout = mapOf("AR" to LanguageRollout(listOf("ae", "SA")))

        assertEquals(listOf("en", "fr", "ar"), languages.filterSupported(rollout, "AE").map { it.iso })
        assertEquals(listOf("en", "fr"), languages.filterSupported(rollout, "GB").map { it.iso })
        // A rollout entry with no countries offers ar nowhere, unlike a language that is absent
        // from the map.
        assertEquals(listOf("en", "fr"), languages.filterSupported(mapOf("ar" to LanguageRollout()), "AE").map { it.iso })
    }

    @Test
    fun countryStaysOnlyWhileOneOfItsLanguagesIsOpenThere() {
        val arabicOnly = CountryEntity("SA", "SAR", null, null, null, null, null, "ar", null, listOf(language("ar")), 28, null, emptyMap())
        val rollout = mapOf("ar" to LanguageRollout(listOf("AE")))

        // The country's only language is rolled out to AE alone, so SA keeps no language and the
        // result is null.
        assertNull(arabicOnly.filterSupported(rollout))
        // Rolled out to "sa", the language stays open, and the same country comes back.
        assertEquals(arabicOnly, arabicOnly.filterSupported(mapOf("ar" to LanguageRollout(listOf("sa")))))
        // Over a map, a country that becomes null is removed, leaving an empty map.
        assertEquals(emptyMap<String, CountryEntity>(), mapOf("SA" to arabicOnly).filterSupported(rollout))
    }

    @Test
    fun legacyCountryKeepsDefaultsForWhatTheApiLeftOut() {
        // A missing channel defaults to INTL, and the second field defaults to an empty string.
        assertEquals(Country("US", "", Channel.INTL), Country.from(CountryAll(countryIso = "US")))
        assertEquals(Country("GB", "", Channel.AM), Country.from(CountryAll(countryIso = "GB", channel = Channel.AM)))
        // A CountryAll with nothing set gives an empty iso as well.
        assertEquals(Country("", "", Channel.INTL), Country.from(CountryAll()))
    }
}
