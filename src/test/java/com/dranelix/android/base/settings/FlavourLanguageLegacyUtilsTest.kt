/*
 * Checks that getSupportedLanguage returns "de", "fr" and "zh" unchanged and returns "en" for "it"
 * and for the region tag "de-DE". It also checks that getLocaleFromOldLanguageIso maps "fr" to
 * Locale.FRENCH.
 */
package com.dranelix.android.base.settings

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class FlavourLanguageLegacyUtilsTest {

    @Test
    fun unsupportedDeviceLanguagesFallBackToEnglish() {
        assertEquals("de", FlavourLanguageLegacyUtils.getSupportedLanguage("de"))
        assertEquals("fr", FlavourLanguageLegacyUtils.getSupportedLanguage("fr"))
        assertEquals("zh", FlavourLanguageLegacyUtils.getSupportedLanguage("zh"))
        assertEquals("en", FlavourLanguageLegacyUtils.getSupportedLanguage("it"))
        assertEquals("en", FlavourLanguageLegacyUtils.getSupportedLanguage("de-DE"))
        assertEquals(Locale.FRENCH, FlavourLanguageLegacyUtils.getLocaleFromOldLanguageIso("fr"))
    }
}
