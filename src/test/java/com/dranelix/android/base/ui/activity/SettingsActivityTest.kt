package com.dranelix.android.base.ui.activity

import com.dranelix.android.base.ui.approxprice.fragment.ApproxPriceFragment
import com.dranelix.android.base.ui.fragment.changecountry.fragment.ChangeCountryFragment
import com.dranelix.android.base.utils.ViewType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The settings screen shows what its caller asked for: the drawer's settings entry (no type) and
 * the account menu's approximate price open the approximate price, the account menu's country
 * change opens the country list.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val server = stubserver.StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("GB", "en")
    }

    @After
    fun tearDown() = server.stop()

    private fun mainFragmentFor(type: ViewType?): Any {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, ShopScreens.settingsIntent(type)).setup().get()
        ShopScreens.idle()
        return settings.supportFragmentManager.fragments.first()
    }

    @Test
    fun theCallersTypeChoosesTheScreen() {
        assertEquals(ChangeCountryFragment::class.java, mainFragmentFor(ViewType.CHANGE_COUNTRY).javaClass)
        assertEquals(ApproxPriceFragment::class.java, mainFragmentFor(ViewType.APPROX_PRICE_CHANGE).javaClass)
        assertEquals(ApproxPriceFragment::class.java, mainFragmentFor(null).javaClass)
    }
}
