/*
 * Checks the email helpers. Address validation must refuse blank and null input. Mailto links must
 * percent-encode the subject and body. Mailto links must be recognised whatever their letter case.
 */
package com.dranelix.android.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs under Robolectric because generateMailTo takes a Context, supplied here as Robolectric's
 * application.
 */
@RunWith(RobolectricTestRunner::class)
class EmailUtilsTest {

    @Test
    fun addressesAreCheckedAndBlankOnesRefused() {
        assertTrue(EmailUtils.isValidEmailAddress("jane.doe@shop.example"))
        assertFalse(EmailUtils.isValidEmailAddress("jane.doe@"))
        assertFalse(EmailUtils.isValidEmailAddress("   "))
        assertFalse(EmailUtils.isValidEmailAddress(null))
    }

    @Test
    fun mailtoLinksEncodeSubjectAndBodyAndAreRecognisedInAnyCase() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("mailto:help@shop.example", EmailUtils.generateMailTo(context, "help@shop.example"))
        // Spaces become %20, not +, and & becomes %26, so the body's ampersand cannot be read as a
        // parameter separator. The subject comes before the body.
        assertEquals(
            "mailto:help@shop.example?subject=Order%20123&body=Hi%20%26%20thanks",
            EmailUtils.generateMailTo(context, "help@shop.example", "Order 123", "Hi & thanks")
        )
        assertTrue(EmailUtils.isEmailRedirect("MAILTO:help@shop.example"))
        assertFalse(EmailUtils.isEmailRedirect("https://www.shop.example/help"))
        assertFalse(EmailUtils.isEmailRedirect(null))
    }
}
