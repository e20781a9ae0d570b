package com.dranelix.android.base.ui.settings

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.utils.FeatureToggleUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The approximate price setting, opened as the account menu opens it: the stand-in's currencies
 * are offered and the one picked is saved, the caller told to reset its landing. And the shell's
 * catalogue item, in a country where the remote configuration allows choosing the
 * catalogue: a tap switches womenswear to menswear, says so, and relabels the item.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private val server = stubserver.StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        FeatureToggleUtils.updateRemoteValues(mapOf("catalog_selection" to "us"))
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() {
        FeatureToggleUtils.updateRemoteValues(emptyMap())
        server.stop()
    }

    @Test
    fun theCatalogueItemSwitchesToMenswear() {
        val shop = ShopScreens.openShop().get()
        val navigation = shop.requireViewById<BottomNavigationView>(R.id.navigation)
        assertEquals("Womenswear", navigation.menu.findItem(R.id.catalog).title.toString())

        navigation.selectedItemId = R.id.catalog
        ShopScreens.idle()

        assertEquals("You are now shopping menswear", ShadowToast.getTextOfLatestToast())
        assertEquals("Menswear", navigation.menu.findItem(R.id.catalog).title.toString())
        assertEquals(R.id.navigation_home, navigation.selectedItemId)
    }

    @Test
    fun approximatePriceOffersTheStandInsCurrenciesAndSavesThePick() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, ShopScreens.settingsIntent(ViewType.APPROX_PRICE_CHANGE)).setup().get()
        val list = settings.requireViewById<RecyclerView>(R.id.approx_price_recycler_view)
        ShopScreens.idle { list.adapter != null }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val shown = ShopScreens.texts(list)
        listOf("Off", "Japanese Yen (JPY)", "US Dollar (USD)").forEach { assertTrue("$it in $shown", it in shown) }

        ShopScreens.tap(list, "Japanese Yen (JPY)")
        ShopScreens.idle { settings.isFinishing }
        assertEquals("Approximate currency changed", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(settings).resultIntent.getBooleanExtra(SettingsActivity.RESET_LANDING_EXTRA, false))
    }
}
