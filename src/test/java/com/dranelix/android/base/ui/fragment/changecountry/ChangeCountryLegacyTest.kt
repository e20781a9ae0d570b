package com.dranelix.android.base.ui.fragment.changecountry

import android.view.View
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.blocking.BlockingActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyConfirmationDialogFragment
import com.dranelix.android.base.ui.fragment.changecountry.legacy.fragment.ChangeCountryLegacyFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment
import com.dranelix.android.base.utils.LegacyApiUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * With the legacy API on, the stand-in's product sold out in every size carries the UK shop's
 * redirect message; the message opens the legacy change-country list, and the country picked
 * there and confirmed becomes the shop's country.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeCountryLegacyTest {

    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
    }

    /** The switch lives in an app-wide singleton that outlasts the test's application. */
    @After
    fun stopBackEnd() {
        LegacyApiUtils.setUseLegacyApi(false)
        server.stop()
    }

    @Test
    fun theRedirectMessageLeadsToTheLegacyCountryListAndThePickedCountryBecomesTheShops() {
        LegacyApiUtils.setUseLegacyApi(true)
        val shop = legacySetup()
        val sale = ShopScreens.openSaleTab(shop)
        ShopScreens.idle { "Bags" in ShopScreens.texts(sale.requireView()) }
        ShopScreens.tap(sale.requireView(), "More")
        val bags = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductListOldFragment>().single()
        ShopScreens.idle { "Grained leather tote" in ShopScreens.texts(bags.requireView()) }
        ShopScreens.scrollTo(bags.requireView().requireViewById(R.id.product_list), "Chain-strap camera bag")
        ShopScreens.tap(bags.requireView(), "Chain-strap camera bag")

        val page = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ProductDetailsOldFragment>().single()
        val redirect = "No longer sold here: shop it from the United States"
        ShopScreens.idle { redirect in ShopScreens.texts(page.requireView()) }
        ShopScreens.tap(page.requireView(), redirect)

        fun list() = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ChangeCountryLegacyFragment>().singleOrNull()
        fun countries() = list()?.view?.let { ShopScreens.texts(it) }.orEmpty()
        ShopScreens.idle { countries().containsAll(listOf("United States", "United Kingdom", "France")) }
        assertTrue(countries().toString(), countries().containsAll(listOf("United States", "United Kingdom", "France")))
        ShopScreens.tap(list()!!.requireView(), "United States")

        val confirmation = ShopScreens.fragments(shop.supportFragmentManager).filterIsInstance<ChangeCountryLegacyConfirmationDialogFragment>().single()
        val dialog = confirmation.requireDialog().window!!.decorView
        assertEquals(listOf("Items in your bag may change when you change country.", "Cancel", "Change"), ShopScreens.texts(dialog))
        ShopScreens.tap(dialog, "Change")
        val countrySetting = NapApplication.getComponent().countryOldAppSetting
        ShopScreens.idle { ShadowToast.getTextOfLatestToast() != null }
        // The confirmed change is told and the shop, holding the list, closes with a result for its caller.
        assertEquals("Country changed", ShadowToast.getTextOfLatestToast())
        assertTrue(shop.isFinishing)
        assertEquals("US", countrySetting.get().countryIso)
    }

    /** A first launch on the legacy API: the legacy app setup (it fills the country table) kept at its country, the United Kingdom, as a guest; then the shop. */
    private fun legacySetup(): BottomNavigationActivity {
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val setup = Robolectric.buildActivity(BlockingActivity::class.java, shadowOf(bootstrap).nextStartedActivity).setup().get()
        fun click(id: Int) {
            // A step's button answers once the step has set it up (Continue, once the countries have loaded).
            ShopScreens.idle { ShopScreens.find(setup.window.decorView) { it.id == id }?.requireViewById<View>(R.id.action_button_wrapper)?.hasOnClickListeners() == true }
            setup.requireViewById<View>(id).requireViewById<View>(R.id.action_button_wrapper).performClick()
            ShopScreens.idle()
        }
        click(R.id.blocking_continue_button)
        click(R.id.skip_on_boarding_button)
        click(R.id.blockingOnBoardingGuest)
        val relaunch = Robolectric.buildActivity(BootstrapActivity::class.java, shadowOf(setup).nextStartedActivity).setup().get()
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(relaunch).nextStartedActivity).setup().get()
        ShopScreens.idle()
        return shop
    }
}
