package com.dranelix.android.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmailUtilsTest {

    @Test
    fun addressesAndMailLinksAreToldApart() {
        assertTrue(EmailUtils.isValidEmailAddress("jane.doe@shop.example"))
        assertFalse(EmailUtils.isValidEmailAddress("jane.doe@"))
        assertFalse(EmailUtils.isValidEmailAddress("mailto:jane.doe@shop.example"))
        assertFalse(EmailUtils.isValidEmailAddress(""))
        assertFalse(EmailUtils.isValidEmailAddress(null))

        assertTrue(EmailUtils.isEmailRedirect("MAILTO:privacy@shop.example"))
        assertFalse(EmailUtils.isEmailRedirect("https://shop.example/privacy"))
    }

    @Test
    fun mailLinkCarriesTheEncodedSubjectAndBodyOnlyWhenGiven() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("mailto:ps@shop.example", EmailUtils.generateMailTo(context, "ps@shop.example"))
        assertEquals(
            "mailto:ps@shop.example?subject=Silk%20dress%20-%20123&body=See%20https%3A%2F%2Fshop.example%2F123",
            EmailUtils.generateMailTo(context, "ps@shop.example", "Silk dress - 123", "See https://shop.example/123")
        )
    }
}
