/*
 * Drives a first launch under Robolectric against a StubServer. The intent that BootstrapActivity
 * starts feeds BlockingActivity, whose country list, Continue and on-boarding buttons lead to a
 * relaunch that opens BottomNavigationActivity. Each activity is built from the intent its
 * predecessor started, read once from the shadow, so the steps must run in this order. The
 * server's URL goes into the "stubserver.url" property before any activity is built, and the
 * server stops after each test. Waiting combines advancing the main looper's clock with
 * ShopScreens.idle polling, so that background loads can finish.
 */
package com.dranelix.android.base.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.blocking.BlockingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * The first launch as a user meets it: the app setup's country sheet, Continue, the on-boarding
 * (skipped, then browsing as a guest), and the shop's bottom navigation with its three tabs.
 */
@RunWith(RobolectricTestRunner::class)
class AppSetupFlowTest {

    /**
     * This is lateinit because a new server is made in startBackEnd before each test.
     */
    private lateinit var server: StubServer

    @Before
    fun startBackEnd() {
        // Port 0 lets the system pick a free port, and baseUrl reports the one it chose.
        server = StubServer.start(0)
        System.setProperty("stubserver.url", server.baseUrl())
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    @Test
    fun firstLaunchGoesThroughTheSetupToTheShop() {
        // setup() runs create, start and resume, and nextStartedActivity then hands over the
        // intent the bootstrap launched.
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val setup = Robolectric.buildActivity(BlockingActivity::class.java, shadowOf(bootstrap).nextStartedActivity).setup().get()
        // The countries load in the background, so Continue is pressed only once the list has an
        // adapter.
        settle { setup.requireViewById<AdapterView<*>>(R.id.blocking_countries).adapter != null }
        click(setup, R.id.blocking_continue_button)
        click(setup, R.id.skip_on_boarding_button)
        click(setup, R.id.blockingOnBoardingGuest)

        // The intent the setup started last relaunches the bootstrap, which must now forward to
        // the shop.
        val relaunch = Robolectric.buildActivity(BootstrapActivity::class.java, shadowOf(setup).nextStartedActivity).setup().get()
        val next = shadowOf(relaunch).nextStartedActivity
        assertEquals(BottomNavigationActivity::class.java.name, next.component?.className)
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, next).setup().get()
        settle()
        val navigation = shop.requireViewById<BottomNavigationView>(R.id.navigation)
        // Each pair links a menu item to the fragment tag its tab uses. HOME comes last, so
        // switching back to the first tab is checked too.
        listOf(R.id.navigation_wish_list to "WISH_LIST", R.id.navigation_account to "ACCOUNT", R.id.navigation_home to "HOME").forEach { (item, tag) ->
            navigation.selectedItemId = item
            settle()
            val tab = shop.supportFragmentManager.findFragmentByTag(tag)
            // The tag is the assertion message, so a failure names the tab.
            assertNotNull(tag, tab)
            assertTrue(tag, tab!!.isVisible)
        }

        // A later launch: country and language are stored, so the shop opens straight away.
        val later = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        // A bootstrap built with no intent now skips the setup entirely.
        assertEquals(BottomNavigationActivity::class.java.name, shadowOf(later).nextStartedActivity.component?.className)
    }

    @Test
    fun continuingBeforeTheLoadingDelayShowsNoSpinnerOverTheOnBoarding() {
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val setup = Robolectric.buildActivity(BlockingActivity::class.java, shadowOf(bootstrap).nextStartedActivity).setup().get()
        // The countries arrive while the setup's clock stands still, so Continue comes well within two seconds.
        ShopScreens.idle { setup.requireViewById<AdapterView<*>>(R.id.blocking_countries).adapter != null }
        // The click goes to action_button_wrapper inside the button, just as click() does, but
        // without settle's three seconds beforehand.
        setup.requireViewById<View>(R.id.blocking_continue_button).requireViewById<View>(R.id.action_button_wrapper).performClick()
        settle()

        // If a spinner had appeared, the on-boarding's skip button would not be the shown view,
        // and loading_progress_bar would be visible.
        assertTrue(setup.requireViewById<View>(R.id.skip_on_boarding_button).isShown)
        assertEquals(View.GONE, setup.requireViewById<View>(R.id.loading_progress_bar).visibility)
    }

    @Test
    fun theSaleTabPricesAreInTheChosenCountrysCurrency() {
        ShopScreens.presetCountry("US", "en")
        val shop = ShopScreens.openShop().get()
        val sale = ShopScreens.openSaleTab(shop)
        // shown() reads the screen again on every call, because prices appear as loads finish.
        fun shown() = ShopScreens.texts(sale.requireView())
        ShopScreens.idle { shown().any { it.contains("$") } }
        // The text list is the failure message, and the check requires dollar prices with no pound
        // sign anywhere.
        assertTrue(shown().toString(), shown().any { it.contains("$") } && shown().none { it.contains("£") })
    }

    /**
     * The button must show within settle's wait, and its resource entry name labels a failure.
     */
    private fun click(activity: Activity, buttonId: Int) {
        val button = activity.requireViewById<View>(buttonId)
        settle { button.isShown }
        assertTrue(activity.resources.getResourceEntryName(buttonId), button.isShown)
        button.requireViewById<View>(R.id.action_button_wrapper).performClick()
        settle()
    }

    /** Lets three seconds of the setup's time pass, then waits for the background work [done] rests on. */
    private fun settle(done: () -> Boolean = { true }) {
        // Ten rounds of 300 ms move the looper's clock on by 3 s, while the 50 ms sleeps give
        // background threads half a second of real time.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(50)
        }
        // Once the clock has moved, done is polled for up to ShopScreens.idle's limit.
        ShopScreens.idle(done)
    }
}
