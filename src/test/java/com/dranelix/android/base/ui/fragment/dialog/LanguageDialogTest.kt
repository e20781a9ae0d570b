/*
 * Runs the change-language dialog inside a Robolectric SettingsActivity, with stubserver.url
 * pointed at a StubServer and the country preset to FR with French before each test. The first
 * test picks the second listed language and follows the restart through BootstrapActivity to
 * BottomNavigationActivity. The second test turns the legacy API on and puts a recording
 * HttpServer in front of the StubServer to see which language the category requests carry.
 */
package com.dranelix.android.base.ui.fragment.dialog

import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.ShopScreens
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.ViewType
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Change language, opened as the account menu opens it: the current country's languages from the
 * stand-in are offered, and the one picked is stored as the app's language and applied to its
 * configuration; the app then starts again, its screens in that language.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageDialogTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, already
     * running when setUp reads its baseUrl.
     */
    private val server = stubserver.StubServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("FR", "fr")
    }

    /** The legacy API switch lives in an app-wide singleton that outlasts the test's application. */
    @After
    fun tearDown() {
        // @After runs even when a test fails, so the true set by the legacy test cannot reach a
        // later test.
        LegacyApiUtils.setUseLegacyApi(false)
        server.stop()
    }

    @Test
    fun theCountrysLanguagesAreOfferedAndThePickedOneIsStoredAndApplied() {
        val host = Robolectric.buildActivity(SettingsActivity::class.java, ShopScreens.settingsIntent(ViewType.CHANGE_COUNTRY)).setup().get()
        // This is a lambda rather than a value, so each call rereads the application's current
        // configuration and sees the change that the pick makes.
        val configLanguage = { host.application.resources.configuration.locales[0].language }
        assertEquals("fr", configLanguage())
        val dialog = ViewFactory.ChangeLanguage.newInstance()
        dialog.show(host.supportFragmentManager.beginTransaction(), "CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG")
        // The safe calls keep the condition false instead of throwing while the dialog, its window
        // or the list is not built yet.
        ShopScreens.idle { dialog.dialog?.window?.decorView?.findViewById<RecyclerView>(R.id.dialog_language_recyclerview)?.adapter != null }

        val window = dialog.dialog!!.window!!.decorView
        val list = window.findViewById<RecyclerView>(R.id.dialog_language_recyclerview)!!
        // Without a layout pass the RecyclerView binds no rows, so the texts check below and
        // findViewHolderForAdapterPosition would find nothing.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Français", "English"), ShopScreens.texts(list))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShopScreens.idle { LanguageUtils.getInstance().getLanguageIso() == "en" }
        assertEquals("en", LanguageUtils.getInstance().getLanguageIso())
        assertEquals("en", configLanguage())

        // The app starts again from its launcher, so the screens open anew in the picked language.
        ShopScreens.idle { host.isFinishing }
        // nextStartedActivity returns the next intent the shadow recorded as started by the host,
        // which here is the restart.
        val restart = shadowOf(host).nextStartedActivity
        assertEquals(BootstrapActivity::class.java.name, restart.component?.className)
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java, restart).setup().get()
        val shop = Robolectric.buildActivity(BottomNavigationActivity::class.java, shadowOf(bootstrap).nextStartedActivity).setup().get()
        assertEquals("en", shop.resources.configuration.locales[0].language)
    }

    @Test
    fun theLegacyPickerAsksForTheCategoriesInThePickedLanguage() {
        LegacyApiUtils.setUseLegacyApi(true)
        val host = Robolectric.buildActivity(SettingsActivity::class.java, ShopScreens.settingsIntent(ViewType.CHANGE_COUNTRY)).setup().get()
        val dialog = ViewFactory.ChangeLanguage.newInstance()
        dialog.show(host.supportFragmentManager.beginTransaction(), "CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG")
        ShopScreens.idle { dialog.dialog?.window?.decorView?.findViewById<RecyclerView>(R.id.dialog_language_recyclerview)?.adapter != null }
        val list = dialog.dialog!!.window!!.decorView.findViewById<RecyclerView>(R.id.dialog_language_recyclerview)!!
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)

        // The requests the tap makes pass by a recorder that sends them on to the stand-in.
        val asked = ConcurrentLinkedQueue<String>()
        val recorder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        recorder.createContext("/") { exchange ->
            asked += exchange.requestURI.toString()
            exchange.responseHeaders.add("Location", server.baseUrl() + exchange.requestURI)
            // A 307 makes the client repeat the same method at the Location, which keeps the path
            // and query, and -1 sends no body.
            exchange.sendResponseHeaders(307, -1)
            exchange.close()
        }
        recorder.start()
        // The URL is switched only after the list is loaded, so the recorder sees just the
        // requests the tap causes.
        System.setProperty("stubserver.url", "http://127.0.0.1:${recorder.address.port}")
        ShopScreens.tap(list, "Deutsch")
        ShopScreens.idle { asked.any { "categories?" in it } }
        // The URL is restored before the recorder stops, so later requests go straight to the
        // StubServer again.
        System.setProperty("stubserver.url", server.baseUrl())
        recorder.stop(0)
        val categories = asked.filter { "categories?" in it }
        // isNotEmpty is needed because all() on an empty list is true, and the message prints the
        // recorded URIs on failure.
        assertTrue(categories.toString(), categories.isNotEmpty() && categories.all { "language=de" in it })
    }
}
