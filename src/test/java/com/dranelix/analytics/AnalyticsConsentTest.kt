package com.dranelix.analytics

import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.obrario.tracking.sdk.view.banner.TrackingPromptFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The tracking consent as the analytics obey it: in a European shop, the answer to the prompt
 * (opened as the account tab's tracking row does) decides whether the events the Firebase library
 * is given allow Google's features, read from the library's own stored default parameters.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {

    private val server = StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("FR", "en")
    }

    @After
    fun tearDown() = server.stop()

    /** Answers the tracking prompt with [choice] and waits for the next event's parameters at the library. */
    private fun BottomNavigationActivity.answerPrompt(choice: String) {
        trackingConsentsInitializer.showPromptFragment(this, supportFragmentManager, true)
        ShopScreens.idle()
        val prompt = supportFragmentManager.findFragmentByTag(TrackingPromptFragment.TRACKING_PROMPT_FRAGMENT_TAG) as TrackingPromptFragment
        ShopScreens.tap(prompt.requireDialog().window!!.decorView, choice)
        repeat(4) { ShopScreens.idle { "allow_google_features\",\"v\":\"${choice == "Accept all"}\"" in firebaseDefaults() } }
    }

    private fun firebaseDefaults(): String = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.google.android.gms.measurement.prefs", 0).getString("default_event_parameters", "").orEmpty()

    @Test
    fun firebaseEventsAllowGoogleFeaturesOnlyOnceAnalyticsAreAccepted() {
        val shop = ShopScreens.openShop().get()
        shop.answerPrompt("Accept only essential")
        assertTrue(firebaseDefaults(), "{\"n\":\"allow_google_features\",\"v\":\"false\",\"t\":\"s\"}" in firebaseDefaults())

        shop.answerPrompt("Accept all")
        assertTrue(firebaseDefaults(), "{\"n\":\"allow_google_features\",\"v\":\"true\",\"t\":\"s\"}" in firebaseDefaults())
    }
}
