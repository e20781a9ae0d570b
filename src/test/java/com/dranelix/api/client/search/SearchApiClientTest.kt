/*
 * Runs SearchApiClient for NAP against a StubServer, covering typed auto-suggestions for a query
 * and product id search. Suggestions come back as one list of subclasses, and the test separates
 * them with filterIsInstance.
 */
package com.dranelix.api.client.search

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Language
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.search.client.InternalClient
import com.dranelix.api.client.search.client.SearchApiClient
import com.dranelix.api.client.search.pojo.AutoSuggestCategory
import com.dranelix.api.client.search.pojo.AutoSuggestDesigner
import com.dranelix.api.client.search.pojo.AutoSuggestType
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The search client against the back-end stand-in: suggestions by kind and position, result ids. */
class SearchApiClientTest {

    private val server = StubServer.start(0)
    private val client = SearchApiClient(
        ApiClientFactory(OkHttpClient(), Gson()).create(server.baseUrl(), InternalClient::class.java),
        SessionHandlingClient(),
        Brand.NAP
    )

    @After
    fun stop() = server.stop()

    @Test
    fun suggestionsAreTypedAndKnowTheirPlace() {
        // The arguments are country, language and the typed query.
        val suggestions = client.getSearchAutoSuggests("GB", Language.EN, "Ardent")

        val designer = suggestions.filterIsInstance<AutoSuggestDesigner>().single { it.urlKey == "ardent-row" }
        assertEquals(AutoSuggestType.AUTO_SUGGEST_DESIGNER, designer.type)
        assertEquals(101, designer.id)
        assertEquals("Ardent Row", designer.name)
        // A designer suggestion carries no search query of its own.
        assertNull(designer.searchQuery)
        // position is the index in the whole list, while groupPosition counts within the
        // suggestion's kind. This designer is first of its kind, so groupPosition is 0.
        assertEquals(suggestions.indexOf(designer), designer.position)
        assertEquals(0, designer.groupPosition)
        // Every category suggestion must carry its own type and a urlKey.
        assertTrue(suggestions.filterIsInstance<AutoSuggestCategory>().all { it.type == AutoSuggestType.AUTO_SUGGEST_CATEGORY && it.urlKey != null })
    }

    @Test
    fun searchGivesProductIdsAndNothingForAnUnknownPhrase() {
        // The three nulls leave the optional arguments unset.
        assertTrue(client.getSearchPids("GB", Language.EN, "Ardent", null, null, null).isNotEmpty())
        // An unmatched phrase gives an empty list rather than null or an exception.
        assertEquals(emptyList<Int>(), client.getSearchPids("GB", Language.EN, "zzqxv", null, null, null))
    }
}
