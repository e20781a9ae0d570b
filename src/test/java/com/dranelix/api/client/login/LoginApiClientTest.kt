/*
 * Drives the legacy LoginApiClient against a StubServer through an OkHttpClient fitted with
 * SessionCookies, so the cookie a sign-in sets is sent on later calls in the same test. Each test
 * gets a new instance, and with it a new cookie store and server. The status test relies on this
 * and expects no session before it signs in. Results are read through SignedStatus, and
 * Account.from turns sign-in data into a stored account.
 */
package com.dranelix.api.client.login

import com.dranelix.api.client.core.ApiClientFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Channel
import com.dranelix.api.client.core.http.session.SessionHandlingClient
import com.dranelix.api.client.login.client.InternalClient
import com.dranelix.api.client.login.client.InternalConfigurationClient
import com.dranelix.api.client.login.client.LoginApiClient
import com.dranelix.api.client.login.pojo.SignedStatus
import com.dranelix.persistence.models.Account
import com.google.gson.Gson
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The legacy sign-in client against the back-end stand-in: sign-in, registration, designer preferences. */
class LoginApiClientTest {

    private val server = StubServer.start(0)
    private val client: LoginApiClient = run {
        // The cookie jar is the only link between calls; without it, a later getStatus or
        // getAccount would not see the sign-in.
        val factory = ApiClientFactory(OkHttpClient.Builder().cookieJar(SessionCookies()).build(), Gson())
        LoginApiClient(SessionHandlingClient(), factory.create(server.baseUrl(), InternalClient::class.java),
            factory.create(server.baseUrl(), InternalConfigurationClient::class.java), Brand.NAP)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun signInGivesTheStoredAccountAndAWrongPasswordFails() {
        // runCatching treats any throwable as the failure, not only ApiException.
        val wrong = runCatching { client.login("jane.doe@mail.example", "nope", null, Channel.INTL, emptyMap()) }
        assertTrue(wrong.isFailure)

        val response = client.login("jane.doe@mail.example", "Secret123", null, Channel.INTL, emptyMap())
        assertEquals(SignedStatus.SIGNED_IN, response.signedStatus)
        // The second argument is stored as the account's password exactly as given, while the
        // other fields come from response.data.
        val account = Account.from(response.data, "encrypted")
        assertEquals("jane.doe@mail.example", account.email)
        assertEquals("encrypted", account.password)
        assertEquals(Account.AccountClass.STANDARD, account.accountClass)
    }

    @Test
    fun registeringATakenEmailIsRefusedInTheAnswerAndANewOneSignsIn() {
        // A taken email does not throw. The answer carries NOT_SIGNED_IN with isAccountExists set.
        val taken = client.register("Ms", "Jane", "Doe", "jane.doe@mail.example", "Secret123", null, Channel.INTL, null, emptyMap())
        assertEquals(SignedStatus.NOT_SIGNED_IN, taken.signedStatus)
        assertTrue(taken.errors.isAccountExists)

        val fresh = client.register("Ms", "Ada", "Byron", "ada.byron@mail.example", "Engine123", null, Channel.INTL, null, emptyMap())
        assertEquals(SignedStatus.SIGNED_IN, fresh.signedStatus)
        assertEquals("Ada", fresh.data.firstName)

        // The ids are given as one comma-separated string. The test expects the spaces to be
        // trimmed and the non-number x dropped, which leaves 101 and 102.
        val updated = client.setDesignerPreferences(Channel.INTL, "101, 102,x")
        assertEquals(listOf(101, 102), updated.designerPreferences)
        // Reading the account again shows that the preferences were kept for the registered
        // session.
        assertEquals(listOf(101, 102), client.getAccount(Channel.INTL).designerPreferences)
    }

    @Test
    fun statusTellsWhetherTheSessionIsSignedInAndAsWhom() {
        // Called first, on an empty cookie store, so no session is expected.
        val before = client.getStatus(Channel.INTL)
        assertFalse(before.isAuthenticated)
        assertNull(before.account)

        client.login("jane.doe@mail.example", "Secret123", null, Channel.INTL, emptyMap())
        val after = client.getStatus(Channel.INTL)
        assertTrue(after.isAuthenticated)
        assertEquals("jane.doe@mail.example", after.account)
    }
}

/** Keeps the stand-in's session cookie, as the app's cookie store does. */
private class SessionCookies : CookieJar {
    /**
     * Keyed by cookie name only, so a later cookie with the same name replaces the earlier one,
     * whatever its domain or path.
     */
    private val cookies = mutableMapOf<String, Cookie>()
    /**
     * The parameter cookies shadows the field, so this.cookies is needed to reach the map.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = cookies.forEach { this.cookies[it.name] = it }
    /**
     * Returns every stored cookie for any URL.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies.values.toList()
}
