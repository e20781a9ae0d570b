/*
 * Saves approximate prices of two types and calls removeRedirectIfNeeded after each, to show that
 * whether the price is removed depends only on its saved type.
 */
package com.dranelix.persistence.settings

import android.content.Context
import com.dranelix.api.client.country.pojo.ExchangeCurrency
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.models.ApproxPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A country change drops an approximate price a redirect set, but keeps the user's own choice. */
@RunWith(RobolectricTestRunner::class)
class ApproxPriceNewAppSettingTest {

    /**
     * Backed by its own preferences file, so the saves here do not mix with other settings.
     */
    private val setting = ApproxPriceNewAppSetting(
        SharedPreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("approx-test", Context.MODE_PRIVATE))
    )

    @Test
    fun onlyARedirectsApproxPriceIsRemoved() {
        setting.save(ApproxPrice(ApproxPrice.Type.REDIRECT, ExchangeCurrency("USD", "US Dollar")))
        // A REDIRECT price is replaced by the SYSTEM_DEFAULT one, whose type does not show an
        // approximate price.
        setting.removeRedirectIfNeeded()
        assertEquals(ApproxPrice.Type.SYSTEM_DEFAULT, setting.get().type)
        assertFalse(setting.get().type.shouldDisplayApproxPrice())

        setting.save(ApproxPrice(ApproxPrice.Type.USER_SELECTED, ExchangeCurrency("JPY", "Yen")))
        // A USER_SELECTED price survives the call and keeps its JPY currency.
        setting.removeRedirectIfNeeded()
        assertEquals("JPY", setting.get().exchangeCurrency.iso)
    }
}
