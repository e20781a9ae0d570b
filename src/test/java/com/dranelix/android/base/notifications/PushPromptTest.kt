/*
 * Opens the shop against a StubServer and finds the notifications prompt by its fragment tag. It
 * reads the texts in the prompt's dialog window and taps its button the way a user would. After
 * the tap, both the same activity and a second shop opened afterwards are checked for the prompt.
 */
package com.dranelix.android.base.notifications

import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.pushprompt.PushPromptBottomSheetFragment
import com.dranelix.android.base.utils.NotificationUtils
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The notifications prompt the shop's start shows while the app's notifications are off: its
 * message and buttons; turning notifications on closes it, and the next start does not ask again.
 */
@RunWith(RobolectricTestRunner::class)
class PushPromptTest {

    private val server = StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    private fun openShop() = ShopScreens.openShop().get()

    /**
     * Null when no prompt fragment is attached under that tag, as after it closes.
     */
    private fun BottomNavigationActivity.prompt() =
        supportFragmentManager.findFragmentByTag(PushPromptBottomSheetFragment.PUSH_PROMPT_BOTTOM_SHEET_FRAGMENT_TAG) as PushPromptBottomSheetFragment?

    @Test
    fun turningNotificationsOnClosesThePromptForGood() {
        val shop = openShop()
        val screen = shop.prompt()!!.requireDialog().window!!.decorView
        val texts = ShopScreens.texts(screen)
        // Checked with startsWith, so a text counts as long as it begins with the expected words.
        listOf("Turn on notifications to hear from", "Turn on notifications", "Maybe later").forEach { text ->
            assertTrue("$text in $texts", texts.any { it.startsWith(text) })
        }

        ShopScreens.tap(screen, "Turn on notifications")
        assertNull(shop.prompt())
        // The tap leaves the notifications permission granted; a shop opened after that must not
        // add the prompt.
        assertTrue(NotificationUtils.getInstance().areNotificationsPermissionGranted())
        assertNull(openShop().prompt())
    }
}
