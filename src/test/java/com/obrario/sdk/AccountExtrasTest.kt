/*
 * Exercises account requests against a StandIn after signing in as one fixed user before each
 * test: reservations, store credit history, e-mail subscriptions and the captcha flow. Each
 * request comes from a factory given an internal client plus the StandIn's shared sessions, store
 * info and, for most, its session store. For that reason signIn must run before the account calls,
 * so they carry the signed-in session. JUnit builds a new instance for each test, so every test
 * gets its own StandIn, which stop closes.
 */
package com.obrario.sdk

import com.google.gson.JsonParser
import com.obrario.sdk.captcha.model.Business
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.credit.getcreditshistory.GetCreditsHistoryFactory
import com.obrario.wcs.account.reservations.getreservations.GetReservationsFactory
import com.obrario.wcs.session.InternalCaptchaClient
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.getusersubscriptions.GetUserSubscriptionsFactory
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.user.updateusersubscriptions.UpdateUserSubscriptionsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.URL

/** The signed-in user's reservations, store credit and e-mail preferences, and the captcha that guards account changes. */
class AccountExtrasTest {

    /**
     * Created per test instance, so bag, subscription and captcha state never leaks between tests.
     */
    private val standIn = StandIn()
    private val account = standIn.client<InternalAccountClient>()
    private val user = standIn.client<InternalUserClient>()

    @Before
    fun signIn() {
        // The !! makes setup fail loudly if the login is refused, instead of letting the later
        // account calls fail for an unclear reason.
        LoginFactory(user, standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
            .createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
    }

    @After
    fun stop() = standIn.close()

    @Test
    fun reservationCarriesTheSummaryOfTheSizeHeld() {
        // The account holds exactly one reservation, so single() below also asserts that count.
        val held = GetReservationsFactory(account, standIn.sessions, standIn.storeInfo, standIn.sessionStore).createRequest().execute().body()!!

        assertEquals(1, held.totalSize)
        val reservation = held.reservations.single()
        // Comparing pairs reports both the id and the part number in a single failure message.
        assertEquals("R1" to "101200-TAN-ONESIZE", reservation.reservationId to reservation.partNumber)
        assertEquals("101200-TAN-ONESIZE", reservation.skuSummary!!.partNumber)
        assertTrue(reservation.skuSummary!!.name!!.isNotEmpty())
    }

    @Test
    fun storeCreditBalanceIsTheSumOfItsMovements() {
        val history = GetCreditsHistoryFactory(account, standIn.sessions, standIn.storeInfo, standIn.sessionStore).createRequest().execute().body()!!

        assertEquals(listOf("Goodwill credit"), history.credits.map { it.description })
        // The balance must equal the sum of the movement amounts; with the single goodwill
        // movement, both sides are that one amount.
        assertEquals(history.credits.sumOf { it.amount!!.amount }, history.balance!!.amount)
        // The credit amount is compared as a currency and amount pair.
        assertEquals("GBP" to 2500, history.credit!!.amount!!.let { it.currency to it.amount })
    }

    @Test
    fun changedSubscriptionIsReadBackChangedAndAnUnknownOneIsRefused() {
        // Both factories are reused for several requests; unlike the read factory, the update
        // factory takes no session store.
        val read = GetUserSubscriptionsFactory(user, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
        val update = UpdateUserSubscriptionsFactory(user, standIn.sessions, standIn.storeInfo)
        val before = read.createRequest().execute().body()!!
        assertEquals("jane.doe@mail.example", before.email)
        // getValue throws if SALE_ALERTS is absent, so the test also requires that key to exist.
        val saleAlerts = before.subscriptions.getValue("SALE_ALERTS")

        // The current value is flipped so the change is visible whatever the starting state.
        assertTrue(update.createRequest().subscriptions(mapOf("SALE_ALERTS" to !saleAlerts)).execute().isSuccessful)
        // Adding a pair to a map replaces only that key, so every other subscription must read
        // back unchanged.
        assertEquals(before.subscriptions + ("SALE_ALERTS" to !saleAlerts), read.createRequest().execute().body()!!.subscriptions)

        // An unknown mailing key must be refused rather than silently added.
        assertFalse(update.createRequest().subscriptions(mapOf("NO_SUCH_MAILING" to true)).execute().isSuccessful)
    }

    @Test
    fun captchaIsPassedOnceWithWhatItsPictureReads() {
        val client = standIn.client<InternalCaptchaClient>()
        // A new captcha starts PENDING, and its asset URL must serve a non-empty download.
        val captcha = NewCaptchaFactory(client, standIn.storeInfo).createRequest(Business.NAP, "email").execute().body()!!
        assertEquals("PENDING", captcha.status)
        assertTrue(URL(captcha.asset).openStream().use { it.readBytes() }.isNotEmpty())
        val verify = VerifyCaptchaFactory(client, standIn.storeInfo)
        // The answer comes from the StandIn server's /stub/captcha/{id} JSON field "answer",
        // parsed from a string; trimEnd avoids a double slash when the base URL ends in one.
        val answer = URL(standIn.server.baseUrl().trimEnd('/') + "/stub/captcha/${captcha.id}").readText()
            .let { JsonParser.parseString(it).asJsonObject["answer"].asString.toInt() }
        // A wrong answer fails without using up the captcha, since the correct answer still
        // verifies next.
        assertFalse(verify.createRequest(captcha.token, answer + 1).execute().isSuccessful)

        // A correct answer returns VERIFIED together with a fresh, non-empty token.
        val verified = verify.createRequest(captcha.token, answer).execute().body()!!
        assertEquals("VERIFIED", verified.status)
        assertTrue(verified.token.isNotEmpty())
        // Sending the same captcha token again fails even with the right answer, so a captcha can
        // pass only once.
        assertFalse(verify.createRequest(captcha.token, answer).execute().isSuccessful)
    }
}
