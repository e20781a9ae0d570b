package com.dranelix.android.base.utils

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmailUtilsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun addressesAndRedirectsAreToldApart() {
        assertTrue(EmailUtils.isValidEmailAddress("orders@shop.example"))
        assertFalse(EmailUtils.isValidEmailAddress("orders@"))
        assertFalse(EmailUtils.isValidEmailAddress("mailto:orders@shop.example"))
        assertFalse(EmailUtils.isValidEmailAddress(null))

        assertTrue(EmailUtils.isEmailRedirect("MAILTO:orders@shop.example"))
        assertFalse(EmailUtils.isEmailRedirect("https://shop.example/help"))
    }

    @Test
    fun mailtoCarriesSubjectAndBodyEncoded() {
        assertEquals("mailto:orders@shop.example", EmailUtils.generateMailTo(context, "orders@shop.example"))

        val link = EmailUtils.generateMailTo(context, "orders@shop.example", "Coat & hat - 123", "Size 10?")
        val uri = Uri.parse(link)
        assertEquals("mailto", uri.scheme)
        assertTrue(link.startsWith("mailto:orders@shop.example?subject="))
        // The values come back whole: the & and ? inside them do not split the query.
        val query = link.substringAfter('?').split('&').associate { it.substringBefore('=') to Uri.decode(it.substringAfter('=')) }
        assertEquals(mapOf("subject" to "Coat & hat - 123", "body" to "Size 10?"), query)
    }
}
