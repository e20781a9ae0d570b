/*
 * Drives the whole shop start against a local stub server. The server is started when the test
 * class is created and stopped after each test; its address reaches the app through a system
 * property. The country and language are preset before each test. The prompt is found by its
 * fragment tag on the bottom-navigation activity, and it counts as gone when that lookup gives
 * null.
 */
package com.obrario.tracking

import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.obrario.tracking.sdk.view.banner.TrackingPromptFragment
import com.tagcommander.lib.privacy.TCPrivacy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The tracking-consent prompt in a European shop, where the consent rules apply: the shop's start
 * shows it with its title, text and choices, and the answer is kept, so it stays away at the next
 * start.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingPromptTest {

    private val server = StubServer.start(0)

    @Before
    fun setUp() {
        // Set before any shop is opened, so the app reads the stub server's address at start.
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("FR", "en")
    }

    @After
    fun tearDown() = server.stop()

    private fun openShop(): BottomNavigationActivity = ShopScreens.openShop().get()

    private fun BottomNavigationActivity.prompt() =
        supportFragmentManager.findFragmentByTag(TrackingPromptFragment.TRACKING_PROMPT_FRAGMENT_TAG) as TrackingPromptFragment?

    @Test
    fun acceptingThePromptKeepsItAwayAtTheNextStart() {
        val shop = openShop()
        // The prompt is attached after the activity opens, so the test waits until the tag lookup
        // finds it.
        ShopScreens.idle { shop.prompt() != null }
        // The prompt is a dialog, so its texts live in the dialog window's decor view, not in the
        // activity's views.
        val screen = shop.prompt()!!.requireDialog().window!!.decorView
        val texts = ShopScreens.texts(screen)
        listOf("Your privacy", "Manage preferences", "Accept only essential", "Accept all").forEach {
            assertTrue("$it in $texts", it in texts)
        }

        ShopScreens.tap(screen, "Accept all")
        assertNull(shop.prompt())
        // Accept all stores "1" for every consent category, so the set of stored values collapses
        // to just "1".
        assertEquals(setOf("1"), TCPrivacy.getInstance().consent.values.toSet())

        // A second start in the same process reads the kept answer, so no prompt is attached even
        // after idling.
        val next = openShop()
        ShopScreens.idle()
        assertNull(next.prompt())
    }
}
