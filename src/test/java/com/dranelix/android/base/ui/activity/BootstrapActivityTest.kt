package com.dranelix.android.base.ui.activity

import com.dranelix.android.blocking.BlockingActivity
import com.dranelix.android.base.utils.BlockingType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: the manifest's Application builds its components, and the launcher sends a user with
 * no country or language yet to the app setup, which then shows its screen; a stored language
 * applies again at the next start.
 */
@RunWith(RobolectricTestRunner::class)
class BootstrapActivityTest {

    private val server = stubserver.StubServer.start(0)

    @After
    fun tearDown() = server.stop()

    @Test
    fun newUserIsSentToTheAppSetup() {
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()

        val next = shadowOf(bootstrap).nextStartedActivity
        assertEquals(BlockingActivity::class.java.name, next.component?.className)
        assertEquals(BlockingType.BLOCKING_APP_SETUP, next.getSerializableExtra(BlockingActivity.BLOCKING_TYPE))

        val setup = Robolectric.buildActivity(BlockingActivity::class.java, next).setup().get()
        assertEquals(false, setup.isFinishing)
    }

    @Test
    fun theStoredLanguageAppliesAgainAtTheNextStart() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("FR", "fr")
        // The next start is a new process in the device's language; the Application applies the stored one.
        RuntimeEnvironment.setQualifiers("en-rUS")
        val app = RuntimeEnvironment.getApplication()
        assertEquals("en", app.resources.configuration.locales[0].language)
        app.onCreate()
        assertEquals("fr", app.resources.configuration.locales[0].language)
    }
}
