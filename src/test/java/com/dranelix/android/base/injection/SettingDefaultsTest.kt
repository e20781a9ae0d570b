/*
 * Checks the defaults that PersistenceModule and ApplicationModule provide under Robolectric: with
 * empty preferences the environment settings read their production values, a saved environment is
 * read back by a setting built later, and the payment system and legacy-API switch come from the
 * application context.
 */
package com.dranelix.android.base.injection

import android.content.Context
import com.dranelix.android.base.injection.module.ApplicationModule
import com.dranelix.persistence.SharedPreferenceStore
import com.obrario.sdk.wallet.model.PaymentSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingDefaultsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A preferences file named for this test, which Robolectric starts empty in each test, so the
     * first reads below see only the defaults.
     */
    private val prefs = app.getSharedPreferences("setting-defaults-test", Context.MODE_PRIVATE)

    @Test
    fun environmentsStartOnProductionUntilOneIsChosen() {
        val module = PersistenceModule()
        assertEquals("live-production", module.provideEnvironmentAppSetting(SharedPreferenceStore(prefs)).get())
        assertEquals("[LEGACY] production", module.provideEnvironmentLegacyAppSetting(SharedPreferenceStore(prefs)).get())

        // Each provide call builds a new setting, but all of them write to and read from the same
        // preferences file.
        module.provideEnvironmentAppSetting(SharedPreferenceStore(prefs)).save("integ")
        // A setting built later over the same preferences reads the choice, not the default.
        assertEquals("integ", module.provideEnvironmentAppSetting(SharedPreferenceStore(prefs)).get())
    }

    @Test
    fun applicationDefaultsComeFromTheResources() {
        val module = ApplicationModule(app)
        assertEquals(PaymentSystem.YPAYMENT, module.provideDefaultPaymentSystem(app))
        assertFalse(module.provideUseLegacyApi(app))
    }
}
