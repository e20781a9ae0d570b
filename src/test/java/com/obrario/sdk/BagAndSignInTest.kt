/*
 * Runs bag, promotion, sign-in and registration requests against a new StandIn per test, starting
 * each test as a guest. addToBag, getBag and login share the StandIn's sessions and session store,
 * so each request sees the bag and login state left by the one before. Each error case passes
 * errors().handle one lambda per error kind in a fixed positional order and records which one
 * fires. The position of the single meaningful lambda picks the error kind under test, so argument
 * count and order must follow the handler's signature.
 */
package com.obrario.sdk

import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.bag.InternalBagClient
import com.google.gson.JsonParser
import com.obrario.sdk.captcha.model.Business
import com.obrario.wcs.bag.addtobag.AddToBagFactory
import com.obrario.wcs.bag.getbag.GetBagFactory
import com.obrario.wcs.bag.promotion.DeletePromotionFactory
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory
import com.obrario.wcs.bag.promotion.SetPromotionFactory
import com.obrario.wcs.session.InternalCaptchaClient
import com.obrario.wcs.session.SessionStoreWrapper
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.user.register.RegisterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL

class BagAndSignInTest {

    private val standIn = StandIn()
    private val bagClient = standIn.client<InternalBagClient>()
    private val addToBag = AddToBagFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
    private val getBag = GetBagFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
    private val login = LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)

    @After
    fun stop() = standIn.close()

    /**
     * Adds one bag line of the given SKU and quantity with an empty extra map, returning the raw
     * response so callers can read its body or its errors.
     */
    private fun add(sku: String, quantity: Int) = addToBag.createRequest(listOf(BagTransactionItem(sku, quantity)), emptyMap()).execute()

    @Test
    fun addedItemIsInTheNextBagReadUntilRemovedAndUnknownSizeGoesToItsListener() {
        // Two of one SKU make a single bag line with an order quantity of 2.
        assertTrue(add("100100-BLK-S", 2).isSuccessful)

        val bag = getBag.createRequest().execute().body()!!
        assertEquals(listOf("100100-BLK-S"), bag.orderItems.map { it.partNumber })
        assertEquals(2, bag.orderQuantity)
        assertEquals("Pleated silk midi dress", bag.orderItems.single().productDetails!!.name)
        assertTrue(bag.grandTotal!!.amount > 0)
        // Removing the same SKU and quantity must leave the bag with no items.
        RemoveFromBagFactory(bagClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
            .createRequest(listOf(BagTransactionItem("100100-BLK-S", 2))).execute()
        assertFalse(getBag.createRequest().execute().body()!!.hasItems)

        val calls = mutableListOf<String>()
        // noise records the status, so a wrong listener shows up in the compared list instead of
        // passing silently.
        val noise: (ApiError) -> Unit = { calls += "other ${it.statusCode}" }
        // An unknown SKU must reach only the ninth listener.
        add("NO-SUCH-SKU", 1).errors()!!.handle(noise, noise, noise, noise, noise, noise, noise, noise,
            { calls += "itemNotFound" }, noise, noise, noise, noise, noise, noise, noise, noise, noise, noise, noise, noise,
            noise, noise, noise, noise, noise, noise)
        assertEquals(listOf("itemNotFound"), calls)
    }

    @Test
    fun moreThanTheStockHoldsGoesToTheInvalidAcceptListener() {
        val calls = mutableListOf<String>()
        val noise: (ApiError) -> Unit = { calls += "other ${it.statusCode}" }
        // A quantity of 99 must reach only the sixth listener.
        add("100100-BLK-S", 99).errors()!!.handle(noise, noise, noise, noise, noise, { calls += "invalidAccept" }, noise,
            noise, noise, noise, noise, noise, noise, noise, noise, noise, noise, noise, noise, noise, noise, noise, noise,
            noise, noise, noise, noise)
        assertEquals(listOf("invalidAccept"), calls)
    }

    /** The token of a captcha solved with the squares its picture shows. */
    private fun naptchaToken(): String {
        // Each call creates and solves a new captcha, because a verified captcha cannot be passed
        // twice.
        val client = standIn.client<InternalCaptchaClient>()
        val captcha = NewCaptchaFactory(client, standIn.storeInfo).createRequest(Business.NAP, "en").execute().body()!!
        // The answer is read from the StandIn server's /stub/captcha/{id} JSON field "answer".
        val answer = URL(standIn.server.baseUrl().trimEnd('/') + "/stub/captcha/${captcha.id}").readText()
            .let { JsonParser.parseString(it).asJsonObject["answer"].asString.toInt() }
        return VerifyCaptchaFactory(client, standIn.storeInfo).createRequest(captcha.token, answer).execute().body()!!.token
    }

    @Test
    fun promotionCodeWithASolvedCaptchaLowersTheTotalUntilTakenOffAndAnUnknownCodeGoesToNotFound() {
        // The grand total after adding one item is the baseline that the promotion must lower and
        // its removal must restore.
        val full = add("100100-BLK-S", 1).body()!!.grandTotal!!.amount
        val setPromotion = SetPromotionFactory(bagClient, standIn.sessions, standIn.storeInfo)

        // The code is applied together with a solved captcha token; the returned bag lists the
        // code and has a lower total.
        val discounted = setPromotion.createRequest("WELCOME10").naptchaToken(naptchaToken()).execute().body()!!
        assertEquals(listOf("WELCOME10"), discounted.promotionCodes)
        assertTrue(discounted.grandTotal!!.amount < full)
        // A fresh bag read must also show the code, so it is stored and not only echoed.
        assertEquals(listOf("WELCOME10"), getBag.createRequest().execute().body()!!.promotionCodes)
        // Taking the code off must bring the total back to exactly the baseline.
        assertEquals(full, DeletePromotionFactory(bagClient, standIn.sessions, standIn.storeInfo).createRequest("WELCOME10").execute()
            .body()!!.grandTotal!!.amount)

        val calls = mutableListOf<String>()
        val other: (ApiError) -> Unit = { calls += "other" }
        // An unknown code with a valid captcha takes the first of eleven listeners.
        setPromotion.createRequest("NOT-A-CODE").naptchaToken(naptchaToken()).execute().errors()!!
            .handle({ calls += "notFound" }, other, other, other, other, other, other, other, other, other, other)
        // A known code sent without any captcha token takes the fifth listener.
        setPromotion.createRequest("WELCOME10").execute().errors()!!
            .handle(other, other, other, other, { calls += "naptchaMissing" }, other, other, other, other, other, other)
        assertEquals(listOf("notFound", "naptchaMissing"), calls)
    }

    @Test
    fun signInKeepsTheGuestBagAndAWrongPasswordGoesToThe401Listener() {
        add("100100-BLK-S", 1)
        // The guest token is read before login so that it can be compared with the token
        // afterwards.
        val guestToken = SessionStoreWrapper(standIn.sessionStore).uberToken

        val user = login.createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
        assertEquals("jane.doe@mail.example", user.email)
        assertEquals("R", user.registrationStatus)
        // Login must replace the stored token, while the guest's bag line must still be present
        // below.
        assertNotEquals(guestToken, SessionStoreWrapper(standIn.sessionStore).uberToken)
        assertTrue(getBag.createRequest().execute().body()!!.orderItems.any { it.partNumber == "100100-BLK-S" })
        val details = GetUserDetailsFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo)
            .createRequest().execute().body()!!
        assertEquals("jane.doe@mail.example", details.email)
        assertTrue(details.firstName.isNotEmpty())

        var refused: ApiError? = null
        // Any listener other than the first throws at once, failing the test with the error it
        // received.
        val other: (ApiError) -> Unit = { throw AssertionError("wrong listener: $it") }
        val response = login.createRequest("jane.doe@mail.example", "wrong-pass1", emptyMap(), LoginApiVersion.V1).execute()
        assertFalse(response.isSuccessful)
        // The wrong password must reach the first of the six listeners, with status 401.
        response.errors()!!.handle({ refused = it }, other, other, other, other, other)
        assertNotNull(refused)
        assertEquals(401, refused!!.statusCode)
    }

    @Test
    fun registeredAccountCanSignInAndPasswordRulesAndTakenAddressesGoToTheirListeners() {
        val register = RegisterFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
        // The new account's e-mail is returned, and the same credentials must then log in.
        val created = register.createRequest("new.user@mail.example", "Welcome42", "New", "User", true, emptyMap()).execute().body()!!
        assertEquals("new.user@mail.example", created.email)
        assertTrue(login.createRequest("new.user@mail.example", "Welcome42", emptyMap(), LoginApiVersion.V1).execute().isSuccessful)

        val calls = mutableListOf<String>()
        // The handler takes fourteen listeners: the first is for a taken address, the second for
        // missing digits, the fourth for length, and the thirteenth and fourteenth record unknown
        // and generic errors.
        fun attempt(email: String, password: String) = register.createRequest(email, password, "A", "B", false, emptyMap()).execute().errors()!!
            .handle({ calls += "taken" }, { calls += "digits" }, { calls += "other" }, { calls += "length" }, { calls += "other" },
                { calls += "other" }, { calls += "other" }, { calls += "other" }, { calls += "other" }, { calls += "other" },
                { calls += "other" }, { calls += "other" }, { calls += "unknown" }, { calls += "generic" })
        // Registering the address created above again must be reported as taken.
        attempt("new.user@mail.example", "Welcome42")
        attempt("other@mail.example", "NoDigitsHere")
        // "a1" has a digit but is short, so it must reach the length listener and not the digits
        // one.
        attempt("other@mail.example", "a1")
        assertEquals(listOf("taken", "digits", "length"), calls)
    }
}
