/*
 * Drives the launcher, shop and onboarding activities one by one with Robolectric, against a stub
 * back end. Each activity is built from the intent its starter recorded. Results are handed back
 * with receiveResult, because the test itself has to carry each step from one screen to the next.
 */
package com.dranelix.android.apps

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.dranelix.android.apps.ui.activity.VisualSearchOnBoardingActivity
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The older (A/) screens the program still reaches, each opened the way the program opens it.
 */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackEnd() {
        server = StubServer.start(0)
        // Set before any activity is built, so that each test's screens get this test's own server
        // address.
        System.setProperty("stubserver.url", server.baseUrl())
    }

    @After
    fun stopBackEnd() {
        server.stop()
    }

    /**
     * A search-gallery link opens the shop, which shows a first-time user the visual search
     * onboarding; continuing hands the user on to the photo picker.
     */
    @Test
    fun galleryLinkShowsVisualSearchOnBoardingThenThePhotoPicker() {
        ShopScreens.presetCountry("US", "en")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/en-us/search-gallery"))
        val launcher = Robolectric.buildActivity(BootstrapActivity::class.java, link.setClass(app, BootstrapActivity::class.java)).setup()
        // The shop is built from the intent the launcher recorded as started, not from the link
        // itself.
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        // The onboarding is started for a result, so the check looks for it with
        // peekNextStartedActivityForResult. Peeking leaves that start recorded for the next line.
        ShopScreens.idle { shadowOf(shop.get()).peekNextStartedActivityForResult() != null }
        // Taking the start consumes it. Its intent builds the onboarding screen, and it later
        // tells receiveResult which request the result answers.
        val opened = shadowOf(shop.get()).nextStartedActivityForResult
        assertEquals(VisualSearchOnBoardingActivity::class.java.name, opened.intent.component?.className)

        val onBoarding = Robolectric.buildActivity(VisualSearchOnBoardingActivity::class.java, opened.intent).setup()
        val screen = onBoarding.get().window.decorView
        ShopScreens.idle { "Search by photo" in ShopScreens.texts(screen) }
        assertTrue(ShopScreens.texts(screen).toString(), ShopScreens.texts(screen).containsAll(listOf(
            "Search by photo", "Take or choose a photo of a piece you like to find similar ones.", "Continue")))

        ShopScreens.tap(screen, "Continue")
        // Tapping Continue must finish the onboarding before its result code is read.
        assertTrue(onBoarding.get().isFinishing)
        // The onboarding's result code is handed to the shop by hand, matched by the intent it was
        // opened with, with no result intent.
        shadowOf(shop.get()).receiveResult(opened.intent, shadowOf(onBoarding.get()).resultCode, null)
        ShopScreens.idle { shadowOf(shop.get()).peekNextStartedActivity() != null }
        assertEquals(Activity.RESULT_OK, shadowOf(onBoarding.get()).resultCode)
        // The shop's next start must be the photo picker action, ACTION_PICK_IMAGES, and not
        // another start for a result.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(shop.get()).nextStartedActivity.action)
    }
}
