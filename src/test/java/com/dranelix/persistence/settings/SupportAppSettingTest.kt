/*
 * Builds Support versions around the app's own version code and asks SupportAppSetting whether an
 * update is mandatory or recommended for a country. Each check uses the country's entry in
 * SupportCountries when there is one, matched regardless of case, and the general minimum
 * otherwise. An update is needed only when the current version is below the chosen number.
 */
package com.dranelix.persistence.settings

import android.content.Context
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.SharedPreferenceStore
import com.obrario.configuration.pojo.Support
import com.obrario.configuration.pojo.SupportCountries
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Update rules of the configuration: a country's own version wins over the general one. */
@RunWith(RobolectricTestRunner::class)
class SupportAppSettingTest {

    /**
     * ApplicationUtils.application is set inside this initializer because current, declared after
     * it, reads the version code through ApplicationUtils. Swapping the two fields would read the
     * version code before the application is set.
     */
    private val setting = run {
        ApplicationUtils.application = RuntimeEnvironment.getApplication()
        SupportAppSetting(SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("support-test", Context.MODE_PRIVATE)))
    }
    private val current = ApplicationUtils.getAppVersionCode().toInt()

    @Test
    fun anUpdateIsNeededOnlyBelowTheCountrysVersion() {
        val support = Support(
            androidVersionObsoleteMin = current + 1,
            androidVersionObsolete = SupportCountries(mapOf("FR" to current)),
            androidVersionRecommendedMin = current,
            androidVersionRecommended = SupportCountries(mapOf("IT" to current + 5)),
            recommendedMessage = null
        )

        // GB has no entry, so the general minimum current + 1 applies. current is below it, so the
        // update is mandatory.
        assertTrue(setting.isUpdateMandatory(support, "GB"))
        // fr matches FR, whose version equals current, so no update is mandatory.
        assertFalse(setting.isUpdateMandatory(support, "fr"))
        assertFalse(setting.isUpdateRecommended(support, "GB"))
        // GB falls back to the recommended minimum, current, which is not above the app's version;
        // IT asks for current + 5.
        assertTrue(setting.isUpdateRecommended(support, "IT"))
        // Without a Support value, no update is mandatory.
        assertFalse(setting.isUpdateMandatory(null, "GB"))
    }
}
