/*
 * Checks two things in Swrve. handleDeepLink turns the sw_event, sw_customkey and sw_customvalue
 * query parameters into SwrveSDK events and user attributes. identify records the user and an
 * email attribute. The assertions read SwrveSDK's shared event list and attribute map, which
 * clear() empties before each test.
 */
package com.dranelix.core

import com.swrve.sdk.SwrveSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwrveDeepLinkTest {

    @Before
    fun clear() {
        SwrveSDK.events.clear()
        SwrveSDK.userAttributes.clear()
    }

    @Test
    fun linkSendsItsEventAndSetsItsAttribute() {
        Swrve.handleDeepLink("https://www.shop.example/en-gb/?sw_event=promo&sw_customkey=tier&sw_customvalue=gold")

        assertEquals(listOf("promo"), SwrveSDK.events.map { it.name })
        // A link that sends an event carries no payload with it.
        assertNull(SwrveSDK.events.single().payload)
        assertEquals(mapOf("tier" to "gold"), SwrveSDK.userAttributes)
    }

    @Test
    fun attributeNeedsBothKeyAndValue() {
        // A key with no value sets no attribute.
        Swrve.handleDeepLink("https://www.shop.example/en-gb/?sw_customkey=tier")
        // A value with no key sets nothing either, and an empty sw_event sends no event.
        Swrve.handleDeepLink("https://www.shop.example/en-gb/?sw_customvalue=gold&sw_event=")

        assertTrue(SwrveSDK.events.isEmpty())
        assertTrue(SwrveSDK.userAttributes.isEmpty())
    }

    @Test
    fun emailFollowsIdentifyAndABlankEmailIsNotSent() {
        Swrve.identify("u-1", "a@shop.example")
        // identifiedUsers is not cleared before each test, so only its last entry is checked.
        assertEquals("u-1", SwrveSDK.identifiedUsers.last())
        assertEquals("a@shop.example", SwrveSDK.userAttributes["email"])

        SwrveSDK.userAttributes.clear()
        // The attributes were cleared just before, so any entry here would come from this call; a
        // null user and a whitespace-only email leave the map empty.
        Swrve.identify(null, " ")
        assertTrue(SwrveSDK.userAttributes.isEmpty())
    }
}
