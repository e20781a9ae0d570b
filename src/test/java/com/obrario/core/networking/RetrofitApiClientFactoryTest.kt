/*
 * Runs RetrofitApiClientFactory against a local HttpServer that records each request and answers
 * from a queue of status and body pairs, one pair per request in arrival order. The first test
 * checks that a call carries its path and query along with the factory's headers and query
 * parameters. The second checks that an error answer ends a chained call and keeps the raw body.
 * The third checks that SessionHandlingCallFactory opens a guest session and retries once after a
 * session error.
 */
package com.obrario.core.networking

import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.core.apicalls.FakeComposableApiCall
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager
import com.obrario.sdk.core.apicalls.factory.CacheDirManager
import com.obrario.sdk.core.apicalls.factory.HeadersManager
import com.obrario.sdk.core.apicalls.factory.QueryParamsManager
import com.obrario.wcs.TestSessionStore
import com.obrario.wcs.session.InternalSessionClient
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.File
import java.net.InetSocketAddress

class RetrofitApiClientFactoryTest {

    /**
     * The shape of the JSON body the server sends back for an item.
     */
    data class Item(val id: String, val name: String)

    interface ItemClient {
        @GET("{storeId}/items/{id}")
        fun item(@Path("storeId") storeId: String, @Path("id") id: String, @Query("lang") lang: String?): ComposableApiCall<Item, ApiRawErrorEmitter>
    }

    private lateinit var server: HttpServer
    private val requests = mutableListOf<HttpExchange>()
    /**
     * removeFirst throws on an empty queue, so each test must queue exactly one answer for every
     * request it expects.
     */
    private val responses = ArrayDeque<Pair<Int, String>>()

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back through server.address when
        // the base URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += exchange
            val (status, body) = responses.removeFirst()
            val bytes = body.toByteArray()
            // The length is the byte count of the body, so the announced size matches what is
            // written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /**
     * stop(0) shuts the server down without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    /**
     * Builds a new factory on each call. The base URL ends in /api/ so the relative paths of
     * ItemClient resolve under it, since Retrofit needs a base URL that ends in a slash.
     */
    private fun factory() = RetrofitApiClientFactory(
        object : BaseUrlManager { override fun getBaseUrl() = "http://127.0.0.1:${server.address.port}/api/" },
        object : HeadersManager { override fun getHeaders() = mapOf("User-Agent" to "shop-test 1.0", "x-uberToken" to "abc") },
        object : QueryParamsManager { override fun getQueryParams() = mapOf("currency" to "GBP") },
        object : CacheDirManager { override fun getCacheDir(): File? = null },
        ApiErrorParser { status, body -> ApiRawError(status, body.orEmpty()) },
        HttpLoggingLevel.None,
        false
    )

    @Test
    fun requestCarriesPathQueryAndHeadersAndBodyIsMapped() {
        responses += 200 to """{"id":"42","name":"Scarf"}"""
        val response = factory().makeInternalClient(ItemClient::class.java)
            .item("store1", "42", "en")
            .mapBody { it.name.uppercase() }
            .execute()

        assertTrue(response.isSuccessful())
        assertEquals("SCARF", response.body())
        val request = requests.single()
        assertEquals("/api/store1/items/42", request.requestURI.path)
        // The order of query parameters is not fixed, so they are compared as a set: the call's
        // lang plus the factory's currency.
        assertEquals(setOf("lang=en", "currency=GBP"), request.requestURI.query.split('&').toSet())
        assertEquals("shop-test 1.0", request.requestHeaders.getFirst("User-Agent"))
        // Both headers come from the HeadersManager given to the factory.
        assertEquals("abc", request.requestHeaders.getFirst("x-uberToken"))
    }

    @Test
    fun errorAnswerStopsTheChainAndKeepsTheRawBody() {
        responses += 404 to """{"errors":[{"errorKey":"_ERR_PRODUCT_NOT_FOUND"}]}"""
        var secondRan = false
        val response = factory().makeInternalClient(ItemClient::class.java)
            .item("store1", "7", null)
            .andThen { secondRan = true; FakeComposableApiCall("unused") }
            .execute()

        assertFalse(response.isSuccessful())
        assertFalse(secondRan)
        assertNull(response.body())
        var raw: ApiRawError? = null
        // errors() is non-null on failure, and handleRaw hands over the ApiRawError that the
        // parser in factory() made.
        response.errors()!!.handleRaw { raw = it }
        assertEquals(404, raw!!.statusCode)
        assertEquals("""{"errors":[{"errorKey":"_ERR_PRODUCT_NOT_FOUND"}]}""", raw!!.errorBody)
        // With lang null, the query holds no lang= part.
        assertNull(requests.single().requestURI.query?.let { q -> q.split('&').firstOrNull { it.startsWith("lang=") } })
    }

    @Test
    fun sessionHandlingOpensGuestSessionAndRetriesOnceWhenSessionExpires() {
        val clients = factory()
        val store = TestSessionStore()
        val calls = SessionHandlingCallFactory(clients.makeInternalClient(InternalSessionClient::class.java), store)
        // The answers are taken in this order: guest session guest-1, a 401 session error for the
        // item, a second guest session guest-2, then the item itself.
        responses += 200 to """{"uberToken":"guest-1"}"""
        responses += 401 to """{"errors":[{"errorKey":"_ERR_SESSION"}]}"""
        responses += 200 to """{"uberToken":"guest-2"}"""
        responses += 200 to """{"id":"1","name":"Bag"}"""

        val response = calls.createApiCall("store1", clients.makeInternalClient(ItemClient::class.java).item("store1", "1", null)).execute()

        assertEquals("Bag", response.body()!!.name)
        // The item is asked for twice, each time after a guestidentity call, so there is exactly
        // one retry, after the 401.
        assertEquals(listOf("/api/store1/guestidentity", "/api/store1/items/1", "/api/store1/guestidentity", "/api/store1/items/1"),
            requests.map { it.requestURI.path })
        // The store ends with the newer token under x-uberToken.
        assertEquals("guest-2", store.strings["x-uberToken"])
    }
}
