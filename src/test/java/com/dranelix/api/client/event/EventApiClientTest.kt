/*
 * Drives EventApiClient over real HTTP against an in-process JDK HttpServer on a free loopback
 * port. The server records each request path and replies with whatever status and body the test
 * last set, so a test can change the reply between calls. client() builds a new EventApiClient for
 * each call from the two internal interfaces made by ApiClientFactory, which lets one test aim at
 * a closed port and another at the StubServer. The recorded paths show which brand and region feed
 * each call reaches, and assertFailsWith checks the ApiException error type for each kind of
 * failure.
 */
package com.dranelix.api.client.event

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.env.Language
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.event.client.EventApiClient
import com.dranelix.api.client.event.client.InternalCMSClient
import com.dranelix.api.client.event.client.InternalClient
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import stubserver.StubServer
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.TimeUnit

/** The event client against a small server on the loopback address, and against the back-end stand-in. */
class EventApiClientTest {

    /**
     * Synchronized because the server's handler adds paths on its own dispatch thread while the
     * test thread reads the list.
     */
    private val requested = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Mutable so a test can change the reply; the handler reads status and body on each request,
     * so a change affects only later calls.
     */
    private var status = 200
    private var body = "{}"
    /**
     * Port 0 asks the OS for any free port, and backlog 0 takes the system default. The server
     * starts during construction, and JUnit creates a new instance for each test, so each test
     * gets its own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requested += exchange.requestURI.toString()
            val bytes = body.toByteArray()
            // The declared length must match the bytes written; for a body of "{}" that is 2.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // Closing the response stream completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * Read after start(), so this is the port the OS actually assigned.
     */
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    /**
     * A five-second read timeout stops a hung request from stalling the suite.
     */
    private val factory = ApiClientFactory(OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build(), Gson())

    /**
     * url defaults to the recording server. The failure test passes a closed port, and the
     * homepage test passes the StubServer address.
     */
    private fun client(brand: Brand, url: String = baseUrl) = EventApiClient(
        factory.create(url, InternalClient::class.java),
        factory.create(url, InternalCMSClient::class.java),
        SessionHandlingClient(),
        brand
    )

    /**
     * Runs after each test, because each instance owns a started server.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun eachBrandAsksForItsOwnFeedOfTheRegion() {
        body = """{"data":[{"name":"Sale","type":"Sale","listPath":"/sale","banners":{"MAIN":{"imagePath":"cdn.example/a.jpg","text":"Up to 50%"}}}]}"""

        // Only this result is checked. The TON call gets the same body, but only its request path
        // matters.
        val napEvents = client(Brand.NAP).getEvents(Channel.AM, Language.FR)
        client(Brand.TON).getEvents(Channel.APAC, Language.EN)
        // The CMS homepage calls get an empty JSON array, so only their paths are checked.
        body = "[]"
        client(Brand.NAP).getHomepageCMSEvents(true, "intl", Language.DE)
        client(Brand.MRP).getHomepageCMSEvents(false, "am", Language.EN)

        // The expected paths show how each call is routed. Legacy feeds pick a file by brand and
        // channel and ignore the language. Homepage paths upper-case the brand and region and
        // lower-case the language. The preview flag true adds a preview segment.
        assertEquals(
            listOf(
                "/alfresco/nap/webAssets/NAPMobileApp/NAPevents_AM.json",
                "/outnet/content/generic/scripts/common/TON-events-apac.json",
                "/api/v1/preview/pages/homepage/NAP/INTL/de",
                "/api/v1/pages/homepage/MRP/AM/en"
            ),
            requested
        )
        assertEquals("Up to 50%", napEvents.single().labelTitle)
        // The relative listPath /sale comes back joined to the brand's site host over http.
        assertEquals("http://www.fashion-store.example/sale", napEvents.single().listPath)
    }

    @Test
    fun failuresComeAsApiExceptionsOfTheirKind() {
        status = 503
        assertFailsWith(ApiException.ErrorType.UNHANDLED_API_ERROR) { client(Brand.MRP).getEvents(Channel.INTL, Language.EN) }

        status = 200
        // data is an object here, where the first test's feed had an array, and the client is
        // expected to report INVALID_JSON.
        body = "{\"data\": {}}"
        assertFailsWith(ApiException.ErrorType.INVALID_JSON) { client(Brand.MRP).getEvents(Channel.INTL, Language.EN) }

        // Creating and then stopping a server gives a port with nothing listening. The refused
        // connection is expected to surface as NULL_RESPONSE.
        val closed = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val closedUrl = "http://127.0.0.1:${closed.address.port}"
        closed.stop(0)
        assertFailsWith(ApiException.ErrorType.NULL_RESPONSE) { client(Brand.MRP, closedUrl).getEvents(Channel.INTL, Language.EN) }
    }

    @Test
    fun homepageEventsAreTheStandInsCmsEventsWithTheDesignerPreRegistration() {
        val standIn = StubServer.start(0)
        try {
            val events = client(Brand.NAP, standIn.baseUrl()).getHomepageCMSEvents(false, "intl", Language.EN)

            assertEquals(listOf("The winter edit", "Up to 30% off", "Coming soon: Odalys fine jewellery"), events.map { it.labelTitle })
            assertEquals("http://www.fashion-store.example/shop/sale", events[1].listPath)
            assertEquals("odalys", events.single { it.designerPreRegDetails != null }.designerPreRegDetails.brandUrlKey)
        } finally {
            standIn.stop()
        }
    }

    /**
     * fail() throws AssertionError, which is not an ApiException, so a block that returns normally
     * escapes the catch and fails the test. A matching exception must also carry a non-empty
     * message.
     */
    private fun assertFailsWith(type: ApiException.ErrorType, block: () -> Unit) {
        try {
            block()
            fail("expected $type")
        } catch (e: ApiException) {
            assertEquals(type, e.errorType)
            assertTrue(e.message.orEmpty().isNotEmpty())
        }
    }
}
