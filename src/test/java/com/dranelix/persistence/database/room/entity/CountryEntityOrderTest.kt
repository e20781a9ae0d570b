/*
 * Checks the natural ordering of CountryEntity: sorted() orders entities by country name in the
 * default locale, not by ISO code.
 */
package com.dranelix.persistence.database.room.entity

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class CountryEntityOrderTest {

    /**
     * Only the ISO code varies and every other constructor argument is fixed, so the order can
     * come only from the name that code stands for.
     */
    private fun country(iso: String) = CountryEntity(iso, "EUR", null, null, null, null, null, "en", null, null, 28, null, emptyMap())

    @Test
    fun countriesSortByTheirNameNotTheirCode() {
        val default = Locale.getDefault()
        // Names depend on the default locale, so it is set to English here and restored in
        // finally, leaving later tests with the locale they started with.
        Locale.setDefault(Locale.ENGLISH)
        try {
            // By code: CH, DE, ES; by name: Germany, Spain, Switzerland.
            val sorted = listOf(country("CH"), country("ES"), country("DE")).sorted().map { it.countryIso }
            assertEquals(listOf("DE", "ES", "CH"), sorted)
        } finally {
            Locale.setDefault(default)
        }
    }
}
