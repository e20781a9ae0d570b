/*
 * Runs two settings flows against a StubServer under Robolectric. The first is the catalogue
 * switch on the bottom navigation. The second is the approximate-price picker, both opened on its
 * own and reached from the account menu. A result is then carried back to the shop and a product
 * page is opened from a deep link. Activity hand-offs are done by hand: started intents are read
 * from the shop's shadow, and results are returned with receiveResult. ShopScreens performs taps,
 * text lookup and looper waits.
 */
package com.dranelix.android.base.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.utils.ViewType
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The approximate price setting, opened as the account menu opens it: the stand-in's currencies
 * are offered and the one picked is saved, the caller told to reset its landing; the product page
 * then shows its price in the picked currency too. And the shell's
 * catalogue item, in a country where the remote configuration allows choosing the
 * catalogue: a tap switches womenswear to menswear, says so, and relabels the item.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * Created with the test instance, so each test has its own server.
     */
    private val server = stubserver.StubServer.start(0)

    @Before
    fun setUp() {
        // The URL must be published before any screen is built, because screens read it on their
        // first request.
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theCatalogueItemSwitchesToMenswear() {
        // The label "Womenswear" shows the catalogue currently in use.
        val shop = ShopScreens.openShop().get()
        val navigation = shop.requireViewById<BottomNavigationView>(R.id.navigation)
        assertEquals("Womenswear", navigation.menu.findItem(R.id.catalog).title.toString())

        // Setting selectedItemId acts like a user tapping the item.
        navigation.selectedItemId = R.id.catalog
        ShopScreens.idle()

        assertEquals("You are now shopping menswear", ShadowToast.getTextOfLatestToast())
        assertEquals("Menswear", navigation.menu.findItem(R.id.catalog).title.toString())
        // After the switch the selection moves to the home item, not to the catalogue item.
        assertEquals(R.id.navigation_home, navigation.selectedItemId)
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theAccountMenusApproximatePricePickShowsOnTheProductPage() {
        // Opens the shop on the account tab.
        val shop = ShopScreens.openShop(R.id.navigation_account)
        val menu = shop.get().requireViewById<RecyclerView>(R.id.account_recycler_view)
        // Scrolls until the row is laid out, so it can be tapped.
        ShopScreens.scrollTo(menu, "Approximate prices")
        // Drains every start already recorded, so the next one read is the settings screen this
        // tap opens.
        while (shadowOf(shop.get()).nextStartedActivityForResult != null) Unit
        ShopScreens.tap(menu, "Approximate prices")
        val started = shadowOf(shop.get()).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started.intent).setup().get()
        val list = settings.requireViewById<RecyclerView>(R.id.approx_price_recycler_view)
        // The adapter is set only after the currency list loads, so the test waits for it.
        ShopScreens.idle { list.adapter != null }
        // Measures and lays out the list at 1080×1920 by hand so that its rows exist to be read
        // and tapped.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        ShopScreens.tap(list, "Japanese Yen (JPY)")
        // Picking a currency finishes the settings screen.
        ShopScreens.idle { settings.isFinishing }
        // Returns the settings result to the shop, as the system would.
        shadowOf(shop.get()).receiveResult(started.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        ShopScreens.idle()

        // A product deep link is sent to BootstrapActivity, whose next started intent then builds
        // the product page.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/product/100100")).setClass(shop.get(), BootstrapActivity::class.java)
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, link).setup().get()
        val page = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        // Collects only the texts of the approximate-price labels.
        fun approx() = ShopScreens.texts(page.window.decorView).filter { it.startsWith("Approx.") }
        // Each check first advances the main looper by 250 ms, so delayed posts run before the
        // labels are read.
        ShopScreens.idle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); approx().isNotEmpty() }
        // The dollar price itself still shows beside the approximation.
        assertTrue(ShopScreens.texts(page.window.decorView).toString(), "\$1,639" in ShopScreens.texts(page.window.decorView))
        // $1,638.30 at the stand-in's 0.0067 dollars a yen.
        assertEquals(listOf("Approx. ¥244,523"), approx())
    }

    @Test
    fun approximatePriceOffersTheStandInsCurrenciesAndSavesThePick() {
        // Opens the settings screen directly on the approximate-price view.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, ShopScreens.settingsIntent(ViewType.APPROX_PRICE_CHANGE)).setup().get()
        val list = settings.requireViewById<RecyclerView>(R.id.approx_price_recycler_view)
        ShopScreens.idle { list.adapter != null }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val shown = ShopScreens.texts(list)
        // "Off" is offered alongside the currencies from the server.
        listOf("Off", "Japanese Yen (JPY)", "US Dollar (USD)").forEach { assertTrue("$it in $shown", it in shown) }

        ShopScreens.tap(list, "Japanese Yen (JPY)")
        // Waits until the tap has finished the screen before reading its toast and result.
        ShopScreens.idle { settings.isFinishing }
        assertEquals("Approximate currency changed", ShadowToast.getTextOfLatestToast())
        // The result asks the caller to reset its landing.
        assertTrue(shadowOf(settings).resultIntent.getBooleanExtra(SettingsActivity.RESET_LANDING_EXTRA, false))
    }
}
