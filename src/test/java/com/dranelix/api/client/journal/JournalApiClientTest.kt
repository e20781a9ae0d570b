/*
 * Reads journal articles through JournalApiClient against a StubServer that starts with each test
 * instance. The client takes two interfaces from one ApiClientFactory, both on the server's base
 * URL, and getArticle takes a full article address rather than an id. A known id yields its text
 * and an image hosted on the same server, and an unknown one must raise ApiException.
 */
package com.dranelix.api.client.journal

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.exception.ApiException
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.journal.client.InternalClient
import com.dranelix.api.client.journal.client.InternalStyleCouncilClient
import com.dranelix.api.client.journal.client.JournalApiClient
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import stubserver.StubServer

/** The journal client against the back-end stand-in: an article read by its address. */
class JournalApiClientTest {

    private val server = StubServer.start(0)
    /**
     * One factory builds both interfaces, so they share one OkHttpClient and Gson.
     */
    private val client = ApiClientFactory(OkHttpClient(), Gson()).let {
        JournalApiClient(
            it.create(server.baseUrl(), InternalClient::class.java),
            it.create(server.baseUrl(), InternalStyleCouncilClient::class.java),
            SessionHandlingClient()
        )
    }

    @After
    fun stop() = server.stop()

    @Test
    fun articleIsReadWithItsTextAndPicture() {
        // getArticle returns a nullable result, hence !!. The id 501 in the address is expected
        // back as the article's id.
        val article = client.getArticle(server.baseUrl() + "/journal/articles/501")!!

        assertEquals(501, article.id)
        assertEquals("Five ways to wear a silk dress", article.title)
        assertEquals("From desk to dinner.", article.description)
        assertEquals("five-ways-silk-dress", article.urlKey)
        assertTrue(article.text!!.startsWith("A slip of silk"))
        // Image addresses are expected to be absolute and on the same server as the article.
        assertTrue(article.imageUrl!!.startsWith(server.baseUrl() + "/images/"))
    }

    @Test
    fun unknownArticleFails() {
        try {
            // Any ApiException passes, whatever its error type. A null result also counts as a
            // failure, because fail() then runs.
            client.getArticle(server.baseUrl() + "/journal/articles/999999")
            fail("an unknown article must not read as one")
        } catch (expected: ApiException) {
        }
    }
}
