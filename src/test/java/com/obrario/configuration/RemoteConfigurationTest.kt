/*
 * Reads the configuration service's answer through GetRemoteConfigurationFactory, using a client
 * made by standIn, and checks the parsed fields. The second test first changes the answer with a
 * PUT to standIn's server.
 */
package com.obrario.configuration

import com.obrario.configuration.request.GetRemoteConfigurationFactory
import com.obrario.sdk.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/** The remote configuration as the blocking screens read it, from the configuration service's answer. */
class RemoteConfigurationTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own standIn, which stop
     * closes afterwards.
     */
    private val standIn = StandIn()

    @After
    fun stop() = standIn.close()

    @Test
    fun messagesDowntimeAndMigrationTextsComeThrough() {
        val configuration = GetRemoteConfigurationFactory(standIn.client<InternalConfigurationClient>(""))
            .createRequest("nap").execute().body()!!

        val serviceMessage = configuration.serviceMessages.single()
        assertEquals(listOf("GB"), serviceMessage.countryCodes)
        assertEquals("Free express delivery this week.", serviceMessage.messages["en"])
        // The gating flag comes through as false.
        assertFalse(configuration.isClearanceEventShouldBeGated)

        // The service sends one downtime; the app keeps a list of them.
        assertEquals("We are updating the shop.", configuration.downtimes.single().messagePrimary?.get("en"))
        assertEquals("Your shop is moving.", configuration.migration?.messagePrimary?.get("en"))
        // The nested support block is read too; its recommended minimum is 200.
        assertEquals(200, configuration.support?.androidVersionRecommendedMin)
    }

    @Test
    fun approximatePricesTurnedOnComeThrough() {
        // trimEnd('/') keeps the path from getting a double slash, whatever the base URL ends
        // with.
        val put = URL(standIn.server.baseUrl().trimEnd('/') + "/stub/configuration").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        // use closes the stream, which ends the body before responseCode is read.
        put.outputStream.use { it.write("{\"approximatePrice\": true}".toByteArray()) }
        assertEquals(200, put.responseCode)

        // After the PUT, the same request now reads approximatePrice as true.
        assertTrue(GetRemoteConfigurationFactory(standIn.client<InternalConfigurationClient>("")).createRequest("nap").execute().body()!!.approximatePrice)
    }
}
