package com.obrario.configuration

import com.obrario.configuration.request.GetRemoteConfigurationFactory
import com.obrario.sdk.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The remote configuration as the blocking screens read it, from the configuration service's answer. */
class RemoteConfigurationTest {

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
        assertFalse(configuration.isClearanceEventShouldBeGated)

        // The service sends one downtime; the app keeps a list of them.
        assertEquals("We are updating the shop.", configuration.downtimes.single().messagePrimary?.get("en"))
        assertEquals("Your shop is moving.", configuration.migration?.messagePrimary?.get("en"))
        assertEquals(200, configuration.support?.androidVersionRecommendedMin)
    }
}
