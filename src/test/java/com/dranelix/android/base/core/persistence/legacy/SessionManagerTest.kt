/*
 * Builds a SessionManager from cookie stores and account settings that all share one
 * SharedPreferenceStore, then checks that logout and changeChannel clear the signed-in state.
 * Every component writes the same preferences file. So signIn can seed state through the
 * individual settings, and the assertions can read it back through them after the manager acts.
 * Properties initialise in declaration order, so ApplicationUtils has the application before any
 * component is created.
 */
package com.dranelix.android.base.core.persistence.legacy

import android.content.Context
import com.dranelix.api.client.core.http.session.cookie.Cookie
import com.dranelix.api.client.core.http.session.cookie.MysteriousCookie
import com.dranelix.api.client.core.http.session.cookie.`var`.Basket
import com.dranelix.api.client.core.http.session.cookie.`var`.Channel
import com.dranelix.api.client.core.http.session.cookie.`var`.Country
import com.dranelix.api.client.core.http.session.cookie.`var`.CountryCode
import com.dranelix.api.client.core.http.session.cookie.`var`.CountryRegion
import com.dranelix.api.client.core.http.session.cookie.`var`.Device
import com.dranelix.api.client.core.http.session.cookie.`var`.Language
import com.dranelix.api.client.core.http.session.cookie.`var`.Remembered
import com.dranelix.api.client.core.http.session.cookie.`var`.Session
import com.dranelix.api.client.core.http.session.cookie.`var`.Time
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.SharedPreferenceStore
import com.dranelix.persistence.models.Account
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    /**
     * The application is assigned to ApplicationUtils as part of this first initialiser, before
     * store and the components below it exist.
     */
    private val app = RuntimeEnvironment.getApplication().also { ApplicationUtils.application = it }
    private val store = SharedPreferenceStore(app.getSharedPreferences("session-test", Context.MODE_PRIVATE))
    /**
     * Each cookie component gets the same store and the same domain string.
     */
    private val session = Session(store, "shop.example")
    private val basket = Basket(store, "shop.example")
    private val channel = Channel(store, "shop.example")
    private val account = AccountAppSetting(store)
    private val lastSigned = AccountLastSignedAppSetting(store)
    /**
     * The account and last-signed settings passed here are the same instances the test seeds and
     * checks.
     */
    private val manager = SessionManager(
        session, basket, Country(store, "shop.example"), CountryCode(store, "shop.example"),
        CountryRegion(store, "shop.example"), channel, Language(store, "shop.example"), MysteriousCookie(store),
        Remembered(store, "shop.example"), Time(store, "shop.example"), Device(store, "shop.example"),
        account, lastSigned
    )

    /**
     * Seeds a stored account, a last-signed date at epoch zero, and session and basket cookies.
     * The test expects isSignedIn to be true after this.
     */
    private fun signIn() {
        account.save(Account("1", "a@shop.example", "secret", "Ms", "Ann", "Lee", Account.AccountClass.STANDARD, emptyList()))
        lastSigned.save(Date(0))
        session.save(Cookie("JSESSIONID", "s1", "shop.example"))
        basket.save(Cookie("BASKET", "b1", "shop.example"))
    }

    @Test
    fun logoutEndsTheSessionAndDropsTheStoredAccount() {
        signIn()
        assertTrue(manager.isSignedIn())
        // The email is read from the stored account.
        assertEquals("a@shop.example", manager.getCurrentUserEmail())

        manager.logout()

        assertFalse(manager.isSignedIn())
        // After logout the email reads as an empty string, not null.
        assertEquals("", manager.getCurrentUserEmail())
        assertNull(lastSigned.get())
        assertFalse(session.exists())
        // Logout also removes the basket cookie, not only the session.
        assertFalse(basket.exists())
    }

    @Test
    fun changingChannelAlsoDropsTheStoredAccount() {
        signIn()

        // Changing channel is expected to clear the account, the last-signed date and the session
        // cookie, as logout does. The basket is not checked here.
        manager.changeChannel()

        assertFalse(manager.isSignedIn())
        assertNull(lastSigned.get())
        assertFalse(session.exists())
    }
}
