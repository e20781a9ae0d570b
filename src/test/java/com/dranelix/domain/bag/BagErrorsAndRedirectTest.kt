/*
 * Checks two groups of extensions. The handle extension sorts a GetBagErrors into named callbacks
 * by error key. The RedirectParameter extensions pick the first parameter and render it as a query
 * string. OneError implements only the two-callback handle, giving a SessionExpiredError to the
 * session listener and any other error to the general one. route() passes it to the extension and
 * records which named callback ran.
 */
package com.dranelix.domain.bag

import com.dranelix.domain.bag.extensions.getRedirectParameter
import com.dranelix.domain.bag.extensions.isPost
import com.dranelix.domain.bag.extensions.toQueryString
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.error.handle
import com.obrario.sdk.bag.model.RedirectParameter
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BagErrorsAndRedirectTest {

    /** Hands one error to the session form of handle, as the commerce client does. */
    private class OneError(private val error: ApiError) : GetBagErrors {
        /**
         * The check is by type, so a SessionExpiredError never reaches listener.
         */
        override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
            if (error is SessionExpiredError) sessionListener(error) else listener(error)

        /**
         * This form calls none of its callbacks, so whatever route() records arrives through the
         * two-callback form.
         */
        override fun handle(error406InvalidAccept: (ApiError) -> Unit, error403NoAcceptedCookiePolicy: (ApiError) -> Unit,
                            error401MissingCcAuthorization: (ApiError) -> Unit, error400MissingNapchaToken: (ApiError) -> Unit,
                            error400InvalidAccept: (ApiError) -> Unit, error4031BagAbandoned: (ApiError) -> Unit,
                            error429TooManyRequests: (ApiError) -> Unit, error401InvalidCcAuthorization: (ApiError) -> Unit) = Unit
    }

    private fun route(error: ApiError): String {
        // Stays empty if no callback runs; each callback overwrites it.
        var reached = ""
        OneError(error).handle(
            onOutOfStockError = { reached = "outOfStock" },
            onInsufficientStockError = { reached = "insufficientStock" },
            onOrderLinesLimitReachedError = { reached = "linesLimit" },
            onOrderLineQuantityLimitReachedError = { reached = "lineQuantityLimit" },
            onOrderQuantityLimitReachedError = { reached = "quantityLimit" },
            onEmptyShoppingBagError = { reached = "emptyBag" },
            onSessionExpiredError = { reached = "session" },
            onUnknownError = { reached = "unknown" }
        )
        return reached
    }

    @Test
    fun bagErrorsReachTheCallbackOfTheirKey() {
        // Routing follows the key passed as the third argument; ERR_EMPTY_SHOPPING_BAG on the next
        // line goes to onEmptyShoppingBagError.
        assertEquals("outOfStock", route(ApiError(409, "", "ERR_OUT_OF_STOCK")))
        assertEquals("emptyBag", route(ApiError(400, "", "ERR_EMPTY_SHOPPING_BAG")))
        // A SessionExpiredError reaches onSessionExpiredError through the session listener.
        assertEquals("session", route(SessionExpiredError(401, "")))
        // An unrecognised key and an error with no key both end in onUnknownError.
        assertEquals("unknown", route(ApiError(500, "", "ERR_SOMETHING_ELSE")))
        assertEquals("unknown", route(ApiError(500, "")))
    }

    @Test
    fun redirectParametersBecomeAnEncodedQueryOnlyForTheFirstParameter() {
        // linkedMapOf keeps insertion order, so the query lists MD, PaReq, then Empty.
        val parameters = listOf(
            RedirectParameter("POST", linkedMapOf("MD" to "a b", "PaReq" to "x", "Empty" to null)),
            RedirectParameter("GET", mapOf("ignored" to "y"))
        )
        // Only the first entry, the POST one, is taken; the GET entry after it is ignored.
        val first = parameters.getRedirectParameter()
        // Values are form-encoded, so the space in "a b" becomes +. A null value gives an empty
        // "Empty=" pair rather than being dropped.
        assertEquals("MD=a+b&PaReq=x&Empty=", first.toQueryString())
        // isPost compares the method: "POST" gives true and "GET" false.
        assertTrue(first.isPost())
        assertFalse(RedirectParameter("GET").isPost())
        // An empty list has no first parameter, and toQueryString then yields null, not an empty
        // string.
        assertNull(emptyList<RedirectParameter>().getRedirectParameter().toQueryString())
    }
}
