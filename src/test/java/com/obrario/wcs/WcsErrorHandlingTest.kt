/*
 * Checks how raw error answers are routed to listeners. Each test wraps a status and body in an
 * ApiRawErrorEmitter and hands it to one handler class. The handler parses the error body and
 * calls exactly one of its listeners, passing the status, message, key or extra fields. The test
 * lambdas record which listener ran. Handlers that take a SessionStore also show whether the
 * session was reset.
 */
package com.obrario.wcs

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.bag.checkout.InternalGetCheckoutErrors
import com.obrario.wcs.bag.promotion.InternalPromotionErrors
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.wishlist.removefromprimary.InternalDeletePrimaryWishListErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class WcsErrorHandlingTest {

    private fun emitter(status: Int, body: String) = ApiRawErrorEmitter(ApiRawError(status, body))

    /**
     * Two entries are built, so tests can show that only the first entry's key and message count;
     * the second has no errorCode.
     */
    private fun wcsBody(key: String, message: String) =
        """{"errors":[{"errorKey":"$key","errorMessage":"$message","errorCode":"CMN0409E"},{"errorKey":"OTHER","errorMessage":"second"}]}"""

    @Test
    fun genericErrorCarriesStatusAndFirstEntryMessage() {
        var received: ApiError? = null
        // A 400 status with a JSON body gives the status and the first entry's message, "Bad
        // value", not "second".
        GenericApiErrorEmitter(emitter(400, wcsBody("_ERR_X", "Bad value"))).handle { received = it }
        assertEquals(400, received!!.statusCode)
        assertEquals("Bad value", received!!.errorMessage)

        // A body that is not JSON still reaches the listener, with its status and an empty
        // message, so a failed parse never drops the error.
        GenericApiErrorEmitter(emitter(502, "<html>gateway</html>")).handle { received = it }
        assertEquals(502, received!!.statusCode)
        assertEquals("", received!!.errorMessage)
    }

    @Test
    fun expiredSessionResetsStoreAndGoesToSessionListener() {
        // The token is put there only so that reset has something to clear; the test checks only
        // the reset count.
        val store = TestSessionStore().apply { strings["x-uberToken"] = "token" }
        var generic: ApiError? = null
        var expired: SessionExpiredError? = null

        // A 401 goes only to the session listener and resets the store once; the generic listener
        // stays untouched.
        SessionApiErrorEmitter(emitter(401, wcsBody("_ERR_SESSION", "expired")), store)
            .handle({ generic = it }, { expired = it })
        assertNull(generic)
        assertEquals(401, expired!!.statusCode)
        assertEquals(1, store.resets)

        // Cleared so the next case can show that a 403 never reaches the session listener.
        expired = null
        // A 403 goes to the generic listener with the first message, "no", and the reset count
        // stays at 1: here only 401 ends the session.
        SessionApiErrorEmitter(emitter(403, wcsBody("_ERR_FORBIDDEN", "no")), store)
            .handle({ generic = it }, { expired = it })
        assertNull(expired)
        assertEquals("no", generic!!.errorMessage)
        assertEquals(1, store.resets)
    }

    @Test
    fun wishListErrorsAreRoutedByErrorKey() {
        val calls = mutableListOf<String>()
        // Listeners are positional: the seventh gets every error without a listener of its own,
        // and each records its name.
        fun handle(status: Int, body: String) = InternalDeletePrimaryWishListErrors(emitter(status, body), TestSessionStore()).handle(
            { calls += "giftlistItemNotFound" },
            { calls += "itemIdEmpty" },
            { calls += "cannotBeRemoved" },
            { calls += "primaryNotExists" },
            { calls += "invalidDetails" },
            { calls += "sessionExpired" },
            { calls += "generic:${it.errorMessage}" }
        )

        handle(400, wcsBody("ERR_WISH_LIST_PRIMARY_NOT_EXISTS", "none"))
        handle(400, wcsBody("ERR_UNLISTED", "unlisted"))
        handle(401, wcsBody("ERR_UNLISTED", "expired"))
        handle(500, "not json")
        // Traced in order: a listed key with 400 goes to its own listener; an unlisted key with
        // 400 goes to the generic one with its message; a 401 goes to sessionExpired whatever the
        // key; and a non-JSON 500 goes to the generic one with an empty message.
        assertEquals(listOf("primaryNotExists", "generic:unlisted", "sessionExpired", "generic:"), calls)
        assertTrue(calls.none { it == "itemIdEmpty" })
    }

    @Test
    fun promotionErrorsGoToTheListenerOfTheirMeaningElseOnError() {
        fun route(status: Int, body: String): String {
            var called = ""
            // Named arguments keep each listener tied to its meaning, whatever order the handler
            // declares them in.
            InternalPromotionErrors(emitter(status, body)).handle(
                onPromotionLimitError = { called = "limit" },
                onPromotionInvalidError = { called = "invalid" },
                onPromotionNotAvailableError = { called = "notAvailable" },
                onPromotionDuplicatedError = { called = "duplicated" },
                onSessionExpiredError = { called = "session" },
                onNaptchaRequired = { called = "naptcha" },
                onError = { called = "error" })
            return called
        }
        // A 404 still goes to the invalid listener, because the error key decides here, not the
        // status.
        assertEquals("invalid", route(404, wcsBody("ERR_PROMOTION_CODE_INVALID", "not valid")))
        assertEquals("duplicated", route(400, wcsBody("ERR_PROMOTION_ALREADY_APPLIED", "applied")))
        assertEquals("naptcha", route(400, wcsBody("ERR_MISSING_NAPTCHA_TOKEN", "token")))
        // A 401 goes to the session listener even though the key "_ERR_SESSION" is not a promotion
        // key.
        assertEquals("session", route(401, wcsBody("_ERR_SESSION", "expired")))
        // This key has no listener of its own, so it falls to onError despite its promotion-like
        // name.
        assertEquals("error", route(404, wcsBody("ERR_PROMOTION_NOT_APPLIED", "not applied")))
        assertEquals("error", route(500, "<html>down</html>"))
    }

    @Test
    fun declinedCheckoutReachesThePaymentFailedListenerWithTheBagOfTheBody() {
        val failed = mutableListOf<String>()
        fun handle(status: Int, body: String) {
            // One shared lambda fills every slot but the 4th (payment declined) and the 29th (not
            // found), so any other route shows up as "other" with its status.
            val other: (ApiError) -> Unit = { failed += "other ${it.statusCode}" }
            InternalGetCheckoutErrors(emitter(status, body), TestSessionStore()).handle(other, other, other,
                { failed += "declined ${it.errorKey} ${it.bag?.orderId}" }, other, other, other, other, other, other, other, other, other,
                other, other, other, other, other, other, other, other, other, other, other, other, other, other, other,
                { failed += "not found ${it.bag?.orderId}" }, other, other, other, other)
        }

        // The bag sits at the top level of the body, next to errors, and reaches the declined
        // listener with orderId "O-7".
        handle(402, """{"errors":[{"errorKey":"ERR_PAYMENT_DECLINED","errorMessage":"declined"}],"bag":{"orderId":"O-7"}}""")
        // Same key with status 400 and no bag: the key still picks the declined listener, and bag
        // is null.
        handle(400, """{"errors":[{"errorKey":"ERR_PAYMENT_DECLINED","errorMessage":"declined"}]}""")
        // An unlisted key with 404 goes to the not-found listener; with no bag in the body,
        // orderId prints as null.
        handle(404, wcsBody("_ERR_X", "gone"))
        assertEquals(listOf("declined ERR_PAYMENT_DECLINED O-7", "declined ERR_PAYMENT_DECLINED null", "not found null"), failed)
    }
}
