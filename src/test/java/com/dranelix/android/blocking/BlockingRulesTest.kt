/*
 * Calls SupportAppSetting.isUpdateMandatory and ConfigurationUtils.isOnDowntime directly, without
 * any network. The version thresholds are built from the app's own version code, so the assertions
 * hold whatever that code is. The setting reads its preferences from a private store named
 * blocking_rules.
 */
package com.dranelix.android.blocking

import android.content.Context
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.settings.SupportAppSetting
import com.obrario.configuration.pojo.Downtime
import com.obrario.configuration.pojo.Support
import com.obrario.configuration.pojo.SupportCountries
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules that decide whether a blocking screen shows (and when it may close): the version
 * comparison of the force update and the countries a downtime closes.
 */
@RunWith(RobolectricTestRunner::class)
class BlockingRulesTest {

    private val supportAppSetting = SupportAppSetting(SharedPreferenceStore(
            RuntimeEnvironment.getApplication().getSharedPreferences("blocking_rules", Context.MODE_PRIVATE)))

    @Test
    fun updateIsMandatoryOnlyBelowTheCountrysObsoleteVersion() {
        val version = ApplicationUtils.getAppVersionCode().toInt()

        // A threshold equal to the app's version is not mandatory, while a threshold one above it
        // is, so the update is forced only strictly below the threshold.
        assertFalse(supportAppSetting.isUpdateMandatory(Support(version, 0, null), "GB"))
        assertTrue(supportAppSetting.isUpdateMandatory(Support(version + 1, 0, null), "GB"))
        // The per-country map raises France's threshold to version + 1 while the global one stays
        // at version. The lookup with "fr" expects country codes to match regardless of case.
        val franceOnly = Support(version, SupportCountries(mapOf("FR" to version + 1)), 0, SupportCountries(), null)
        assertTrue(supportAppSetting.isUpdateMandatory(franceOnly, "fr"))
        assertFalse(supportAppSetting.isUpdateMandatory(franceOnly, "GB"))
        // A null Support is expected to mean that no update is forced.
        assertFalse(supportAppSetting.isUpdateMandatory(null, "GB"))
    }

    @Test
    fun downtimeClosesItsCountriesOrEveryCountryWhenGlobal() {
        // The downtime lists "fr" in lower case, and the lookup with "FR" still expects a match.
        val france = listOf(Downtime(countryCodes = listOf("fr"), global = false))

        assertTrue(ConfigurationUtils.isOnDowntime(france, "FR"))
        assertFalse(ConfigurationUtils.isOnDowntime(france, "GB"))
        // A global downtime lists no countries and is still expected to close GB.
        assertTrue(ConfigurationUtils.isOnDowntime(listOf(Downtime(global = true)), "GB"))
        assertFalse(ConfigurationUtils.isOnDowntime(null, "GB"))
    }
}
