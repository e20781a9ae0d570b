/*
 * Each test starts a fresh StubServer and points the app at it through the stubserver.url system
 * property. It then PUTs a remote configuration JSON to the stub, opens HelpActivity and polls
 * until that screen launches BlockingActivity with the expected BlockingType extra. Finally it
 * builds that activity and checks which wrapper and texts are shown. setUp has to finish before
 * any screen is built, so that the property and the saved country are already in place.
 */
package com.dranelix.android.blocking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dranelix.android.base.ui.activity.HelpActivity
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.base.utils.CountryUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The blocking screens as the program reaches them: the shop asks the back end for its remote
 * configuration when a screen comes up, and gives way to the blocking screen the configuration
 * calls for, which shows its messages.
 */
@RunWith(RobolectricTestRunner::class)
class BlockingActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // tearDown clears this property, so the server URL of one test does not carry into the
        // next.
        System.setProperty("stubserver.url", server.baseUrl())
        // GB and en match the downtime test's countryCodes and the "en" keys of its messages.
        CountryUtils.getInstance().saveCurrentCountryAndLanguage("GB", "en")
        // Runs the main-looper tasks queued so far, so that the country save has settled before a
        // test begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("stubserver.url")
    }

    @Test
    fun anObsoleteVersionGetsTheForceUpdate() {
        // The test relies on 999 being above the app's version code, so the shop is expected to
        // ask for BLOCKING_FORCE_UPDATE.
        configure("""{"support":{"android":{"minimum":999,"recommended":999}}}""")

        val blocking = blockingScreenStartedByTheShop(BlockingType.BLOCKING_FORCE_UPDATE)

        assertEquals(View.VISIBLE, blocking.requireViewById<View>(R.id.blocking_messaging_wrapper).visibility)
        assertEquals(blocking.getString(R.string.force_update_message_primary),
                blocking.requireViewById<TextView>(R.id.blocking_messaging_text_primary).text.toString())
    }

    @Test
    fun aDowntimeOfTheCountryShowsItsMessages() {
        // The downtime is not global, so it applies only because GB, the country saved in setUp,
        // is listed.
        configure("""{"downtime":{"messagePrimary":{"en":"The shop is closed for maintenance."},
            "messageSecondary":{"en":"Back at 6pm."},"countryCodes":["GB"],"global":false}}""")

        val blocking = blockingScreenStartedByTheShop(BlockingType.BLOCKING_DOWNTIME)

        assertEquals(View.VISIBLE, blocking.requireViewById<View>(R.id.blocking_downtime_wrapper).visibility)
        assertEquals("The shop is closed for maintenance.", blocking.requireViewById<TextView>(R.id.blocking_downtime_text_top).text.toString())
        assertEquals("Back at 6pm.", blocking.requireViewById<TextView>(R.id.blocking_downtime_text_bottom).text.toString())
    }

    /** A screen of the shop (help, as its menu opens it) asks for the configuration when it comes up. */
    private fun blockingScreenStartedByTheShop(expected: BlockingType): Activity {
        val shop = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        var next: Intent? = null
        // The loop polls every 50 ms for up to 20 seconds. The sleep lets background work
        // progress, and idling the main looper runs whatever that work posted back.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity hands out each started intent once, so any activity started
            // before the blocking screen is passed over and the loop goes on.
            next = shadowOf(shop).nextStartedActivity
            if (next?.component?.className == BlockingActivity::class.java.name) break
        }
        // If the deadline runs out, next holds the last intent seen, or null, and these assertions
        // fail on it.
        assertNotNull(next)
        assertEquals(BlockingActivity::class.java.name, next!!.component?.className)
        assertEquals(expected, next.getSerializableExtra(BlockingActivity.BLOCKING_TYPE))
        // Building with the captured intent hands BlockingActivity the BLOCKING_TYPE extra that
        // the shop chose.
        val blocking = Robolectric.buildActivity(BlockingActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return blocking
    }

    /** Sets the remote configuration the back end answers from now on. */
    private fun configure(json: String) {
        // Sends a PUT to the stub's /stub/configuration path, which replaces the configuration
        // that the stub answers with.
        val connection = URL(server.baseUrl() + "/stub/configuration").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Any response other than 200 fails the test before a screen is opened.
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }
}
