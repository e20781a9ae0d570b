/*
 * Checks SupportedConfigurationUtils.mapJson parsing a JSON list of country configurations. It
 * also checks the isSupported overloads, which judge a country, app version, guest status or EIP
 * flag against that list. The shared list has two entries: GB and us from version 1200 with guests
 * excluded, and FR with eip false and no version or guest limit.
 */
package com.dranelix.core.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SupportedConfigurationUtilsTest {

    private val configs = SupportedConfigurationUtils.mapJson(
        """[{"countries":["GB","us"],"minVersionCode":1200,"guestUsers":false}, {"countries":["FR"],"eip":false}]"""
    )

    @Test
    fun aConfigurationHoldsForItsCountriesFromItsMinimumVersion() {
        // Countries match across case: the list has "us" and the query asks for "US". Version 1200
        // equals the minimum, so it passes.
        assertTrue(SupportedConfigurationUtils.isSupported(countryIso = "US", configs = configs, appVersionCode = 1200))
        // One below minVersionCode fails.
        assertFalse(SupportedConfigurationUtils.isSupported(countryIso = "GB", configs = configs, appVersionCode = 1199))
        // A country in no configuration is unsupported whatever the version.
        assertFalse(SupportedConfigurationUtils.isSupported(countryIso = "IT", configs = configs, appVersionCode = 5000))
    }

    @Test
    fun guestUsersAndEipCustomersAreLeftOutWhereTheConfigurationSaysSo() {
        // guestUsers false rejects a guest in GB even on a version above the minimum.
        assertFalse(SupportedConfigurationUtils.isSupported(isGuestUser = true, countryIso = "GB", supportedConfigurations = configs, versionCode = 1300))
        // FR sets neither minVersionCode nor guestUsers, so a guest on version 1 passes.
        assertTrue(SupportedConfigurationUtils.isSupported(isGuestUser = true, countryIso = "FR", supportedConfigurations = configs, versionCode = 1))
        // eip false rejects a customer flagged isEipSupported.
        assertFalse(SupportedConfigurationUtils.isSupported(isEipSupported = true, countryIso = "FR", configs = configs, appVersionCode = 1))
    }

    @Test
    fun aValueThatIsNotAListOfConfigurationsTurnsTheFeatureOff() {
        // Text that is not a JSON array parses to an empty list instead of throwing, and an empty
        // list leaves isSupported false.
        assertEquals(emptyList<SupportedConfigurationUtils.SupportedConfiguration>(), SupportedConfigurationUtils.mapJson("Resell your items"))
        assertFalse(SupportedConfigurationUtils.isSupported(countryIso = "GB", configs = SupportedConfigurationUtils.mapJson("Resell your items"), appVersionCode = 1))
    }
}
