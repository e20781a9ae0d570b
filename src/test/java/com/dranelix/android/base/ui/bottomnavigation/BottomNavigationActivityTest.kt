package com.dranelix.android.base.ui.bottomnavigation

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.LandingFragment
import com.dranelix.android.base.ui.view.MenuBagActionView
import com.dranelix.android.base.zlayer.features.bag.view.BagFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shop as the launcher opens it for a user whose country is set: the home tab's landing tabs
 * each show their screen when tapped (Featured and What's New with the stand-in's CMS page and
 * products), and the toolbar's bag opens the bag, whose Back comes to a full Home.
 */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationActivityTest {

    private val server = stubserver.StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    private fun openShop(): BottomNavigationActivity = ShopScreens.openShop().get()

    @Test
    fun eachLandingTabShowsItsScreen() {
        val shop = openShop()
        val home = shop.supportFragmentManager.findFragmentByTag("HOME") as LandingFragment
        val tabs = ShopScreens.landingTabs(shop)
        val pager = shop.requireViewById<ViewPager>(R.id.viewPager)
        for (position in 0 until tabs.tabCount) {
            tabs.getTabAt(position)!!.view.performClick()
            ShopScreens.idle()
            assertEquals(position, pager.currentItem)
            val page: Fragment = home.childFragmentManager.fragments.single { it.isResumed }
            assertTrue(page.javaClass.simpleName, page.requireView().isShown)
        }
    }

    /** Back from the bag rebuilds Home's view from the back stack: its tabs and pages come back. */
    @Test
    fun bagIconOpensTheBagAndBackReturnsToAFullHome() {
        val shop = openShop()
        ShopScreens.landingTabs(shop)
        ShopScreens.find(shop.window.decorView) { it is MenuBagActionView }!!.performClick()
        ShopScreens.idle()
        val shown = shop.supportFragmentManager.findFragmentByTag("BAG_FRAGMENT_TAG")
        assertTrue(shown is BagFragment && shown.isVisible)
        assertTrue(ShopScreens.texts(shop.window.decorView).contains(shop.getString(R.string.menu_item_shopping_bag)))

        shop.onBackPressed()
        ShopScreens.idle()
        val home = shop.supportFragmentManager.findFragmentByTag("HOME") as LandingFragment
        assertTrue(home.isVisible)
        assertEquals(6, ShopScreens.landingTabs(shop).tabCount)
        assertTrue(shop.requireViewById<ViewPager>(R.id.viewPager).adapter != null)
        ShopScreens.idle { "The winter edit" in ShopScreens.texts(home.requireView()) }
        assertTrue(ShopScreens.texts(home.requireView()).toString(), "The winter edit" in ShopScreens.texts(home.requireView()))
    }

    /** A tall screen, so that each tab lays out its rows below the first. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun porterFeaturedAndWhatsNewShowTheStandInsContent() {
        val shop = openShop()
        val home = shop.supportFragmentManager.findFragmentByTag("HOME") as LandingFragment
        val tabs = ShopScreens.landingTabs(shop)
        // What each page shows once its content has come from the stand-in.
        val expected = mapOf(1 to listOf("The Journal"), 2 to listOf("The winter edit"), 3 to listOf("Pleated silk midi dress", "Cashmere crew sweater"))
        val shown = listOf(1, 2, 3).map { position ->
            tabs.getTabAt(position)!!.view.performClick()
            fun texts() = ShopScreens.texts(home.childFragmentManager.fragments.single { it.isResumed }.requireView())
            ShopScreens.idle { texts().containsAll(expected.getValue(position)) }
            texts()
        }
        // The journal's grid under its heading, the CMS home page's first teaser, and the stand-in's just-in products.
        assertTrue(shown[0].toString(), shown[0].contains("The Journal"))
        assertTrue(shown[1].toString(), shown[1].contains("The winter edit"))
        assertTrue(shown[2].toString(), shown[2].containsAll(listOf("Pleated silk midi dress", "Cashmere crew sweater")))
    }
}
