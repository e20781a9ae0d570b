/*
 * Starts a stub server on a free port before each test and stops it after; setUp publishes the
 * server's URL in a system property and presets the country, and both happen before the test
 * builds the activity. The test builds the web-view screen from the intent factory and reads the
 * URL the shadow WebView last loaded. It fetches that page through an OkHttp client with the
 * LocalBackEnd interceptor and pulls out its tel: link. It then passes fake taps to the screen's
 * WebViewClient and checks the dial intent the activity starts.
 */
package com.dranelix.android.base.ui.activity

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dranelix.android.base.core.intents.factories.WebViewIntentFactory
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.obrario.core.networking.LocalBackEnd
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A shop page in the web-view screen: the page the screen loads is the back end's, and a link on
 * it that the deep-link interpreters catch leaves the web view (a phone number dials), while a
 * link to another shop page loads in place.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewNewActivityTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, so the URL can only be known from baseUrl()
        // after start.
        server = StubServer.start(0)
        // Set before any activity is built, since the property carries this run's port and the
        // port changes from run to run.
        System.setProperty("stubserver.url", server.baseUrl())
        ShopScreens.presetCountry("US", "en")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun contactPageShowsTheCountrysCareLineAndItsNumberDials() {
        val app = RuntimeEnvironment.getApplication()
        val intent = WebViewIntentFactory.createNewWebViewIntent(app, WebPage.WebPageType.HELP_CONTACT_DETAILS)
        val activity = Robolectric.buildActivity(WebViewNewActivity::class.java, intent).setup().get()
        // Lets the screen finish its pending work before its texts and its WebView are read.
        ShopScreens.idle()
        assertTrue(ShopScreens.texts(activity.window.decorView).contains("Contact us"))

        val webView = ShopScreens.find(activity.window.decorView) { it is WebView } as WebView
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals("https://www.shop.example/en-us/content/help/contact-us", url)
        // The request goes through an OkHttp chain with LocalBackEnd as an interceptor; use closes
        // the response once its body has been read as a string.
        val page = OkHttpClient.Builder().addInterceptor(LocalBackEnd).build()
            .newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        // Takes the first href with a tel: scheme; groupValues[1] is the link without the quotes,
        // and !! fails the test if the page has no phone link.
        val phone = Regex("href=\"(tel:[^\"]+)\"").find(page)!!.groupValues[1]
        assertEquals("tel:+1 212 555 0100", phone)

        val client = shadowOf(webView).webViewClient
        // False means the WebView loads the FAQ link itself; true on the next line means the
        // client took over the tap.
        assertFalse(client.shouldOverrideUrlLoading(webView, tap("https://www.shop.example/en-us/content/help/faqs")))
        assertTrue(client.shouldOverrideUrlLoading(webView, tap(phone)))
        // nextStartedActivity hands back, and removes from the shadow's queue, the intent the
        // phone link started.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(phone, dial.data.toString())
    }

    /**
     * Builds a request shaped like a user's tap on a link in the main frame: a GET with a gesture,
     * not a redirect, with no headers.
     */
    private fun tap(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
