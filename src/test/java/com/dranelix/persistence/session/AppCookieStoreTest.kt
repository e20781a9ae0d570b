/*
 * Checks AppCookieStore on the Robolectric application. storeCookies keeps each cookie as
 * name=value and drops session cookies when the resource flag is off. A cookie stored again under
 * the same name replaces the old one, and clearAllCookies empties the store.
 */
package com.dranelix.persistence.session

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppCookieStoreTest {

    @Test
    fun keepsNameAndValueDropsSessionCookiesWhenNotUsedAndClears() {
        // bools_lib.xml: use_awselb_jsession_cookies is false
        val store = AppCookieStore(RuntimeEnvironment.getApplication())

        // Attributes after the first semicolon are dropped, and JSESSIONID and AWSELB are not kept
        // at all.
        store.storeCookies(listOf("WC_USER=1; Path=/; HttpOnly", "JSESSIONID=abc; Path=/", "AWSELB=lb1", "theme=dark"))
        store.storeCookies(listOf("WC_USER=2; Secure"))

        // WC_USER=1 was replaced by WC_USER=2, which still comes before theme=dark.
        assertEquals(listOf("WC_USER=2", "theme=dark"), store.getCookies())
        store.clearAllCookies()
        assertEquals(emptyList<String>(), store.getCookies())
    }
}
