/*
 * Runs HelpApiClient for NAP against a StubServer that starts with each test instance on a free
 * port. One test reads the help tree and its lookups by id; the other reads delivery methods for a
 * US postcode. The default Locale is saved at construction and restored after each test, because
 * the help test changes this process-wide setting.
 */
package com.dranelix.api.client.help

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.help.client.HelpApiClient
import com.dranelix.api.client.help.client.InternalClient
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer
import java.util.Locale

/** The help pages and delivery options against the back-end stand-in. */
class HelpApiClientTest {

    private val server = StubServer.start(0)
    private val client = HelpApiClient(
        ApiClientFactory(OkHttpClient(), Gson()).create(server.baseUrl(), InternalClient::class.java), SessionHandlingClient(), Brand.NAP)

    private val locale = Locale.getDefault()

    @After
    fun stop() {
        server.stop()
        // Restores the locale that was in effect before the test, so later tests in the same JVM
        // are not affected.
        Locale.setDefault(locale)
    }

    @Test
    fun helpSectionsBecomeTopicsWhosePagesAndGroupsLinksFindById() {
        // Set before getHelp, so the call runs under the UK locale that the expected titles
        // assume.
        Locale.setDefault(Locale.UK)
        val help = client.getHelp(Channel.INTL)

        // Only the first two categories are checked, and in order.
        assertEquals(listOf("Delivery", "Returns"), help.mainCategories.take(2).map { it.mainCategoryTitle })
        // Both lookup maps are keyed by id, and a missing key would fail the test through !!.
        assertEquals("Returns", help.allLinkableCategories["returns"]!!.pageTitle)
        assertTrue(help.allLinkableSections["r1"]!!.sectionContents.contains("Return items"))
    }

    @Test
    fun deliveryOptionsArePricedInTheCountrysCurrency() {
        // The arguments are channel, country and postcode, and a US address is expected to be
        // priced in USD.
        val methods = client.getShippingMethods("INTL", "US", "10001")

        assertEquals(2, methods.size)
        assertTrue(methods.all { it.titleAndPrice.contains("USD") })
        // The first method is expected to carry a free-delivery threshold note in the same
        // currency.
        assertTrue(methods.first().notes.any { it.startsWith("Free on orders over USD") })
    }
}
