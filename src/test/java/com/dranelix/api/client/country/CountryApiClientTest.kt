/*
 * Builds CountryApiClient over two internal clients aimed at the same stub. Both share one
 * OkHttpClient, whose cookie jar keeps the stub's session between calls, so the country change can
 * be seen by later reads. The tests check that a change needs both a channel and a non-empty
 * country code. They also check the conversion of currencies and of the legacy country service.
 */
package com.dranelix.api.client.country

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.country.client.CountryApiClient
import com.dranelix.api.client.country.client.InternalClient
import com.dranelix.api.client.country.client.InternalExchangeRateClient
import com.google.gson.Gson
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The country client against the back-end stand-in: locality state, currencies, legacy service. */
class CountryApiClientTest {

    private val server = StubServer.start(0)

    /** Keeps the stand-in's session cookie, as the app's HTTP client does. */
    private val cookies = object : CookieJar {
        private val kept = mutableListOf<Cookie>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Drops any kept cookie whose name arrives again before adding the new ones, so each
            // name keeps only its latest value.
            kept.removeAll { old -> cookies.any { it.name == old.name } }
            kept += cookies
        }
        override fun loadForRequest(url: HttpUrl): List<Cookie> = kept.toList()
    }

    private val client = ApiClientFactory(OkHttpClient.Builder().cookieJar(cookies).build(), Gson()).let {
        CountryApiClient(
            SessionHandlingClient(),
            it.create(server.baseUrl(), InternalClient::class.java),
            it.create(server.baseUrl(), InternalExchangeRateClient::class.java)
        )
    }

    @After
    fun stop() = server.stop()

    @Test
    fun changingCountryNeedsChannelAndCodeAndShowsTheNewState() {
        // A null channel or an empty code leaves the current country at GB, which the stub is
        // expected to start with.
        assertEquals("GB", client.changeCurrentCountry(null, "US")?.countryIso)
        assertEquals("GB", client.changeCurrentCountry(Channel.AM, "")?.countryIso)

        // The !! fails the test at once if the change returns null.
        val all = client.changeCurrentCountry(Channel.AM, "US")!!
        assertEquals("US", all.countryIso)
        assertEquals(Channel.AM, all.channel)
        assertEquals("USD", all.currency?.code)
        // The client's currentChannel and currentCountry are expected to reflect the change that
        // was just made.
        assertEquals(Channel.AM, client.currentChannel)
        assertEquals("US", client.currentCountry.countryIso)
    }

    @Test
    fun currenciesAndLegacyCountriesAreConverted() {
        val currencies = client.currencies
        assertTrue(currencies.isNotEmpty())
        assertTrue(currencies.all { !it.iso.isNullOrEmpty() && !it.displayName.isNullOrEmpty() })
        assertTrue(currencies.any { it.iso == "USD" })

        // The !! fails the test if there is no legacy service for "nap_GB".
        val countries = client.getLegacyCountryService("nap_GB")!!.countries
        assertEquals(Channel.AM, countries.getValue("US").channel)
        // cookiePolicy is expected to be false for US and true for GB.
        assertFalse(countries.getValue("US").cookiePolicy)
        assertTrue(countries.getValue("GB").cookiePolicy)
        // Country names are kept in a map keyed by language code.
        assertEquals("United Kingdom", countries.getValue("GB").name["en"])
    }
}
