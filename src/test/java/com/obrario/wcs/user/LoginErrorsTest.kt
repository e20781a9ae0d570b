/*
 * Checks how failed sign-in answers are routed by InternalLoginErrors. The handler has six
 * positional listeners. Each test listener writes a label, plus the field it received, into a
 * string that route returns. Extra top-level fields in the body carry the details: guesses left
 * and time to wait. The second test shows that a 401 with an unlisted key resets the given store.
 */
package com.obrario.wcs.user

import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.wcs.TestSessionStore
import com.obrario.wcs.user.login.InternalLoginErrors
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginErrorsTest {

    /**
     * extra is pasted after the errors array, so it must start with a comma to form further
     * top-level fields.
     */
    private fun body(key: String, extra: String = "") =
        """{"errors":[{"errorKey":"$key","errorMessage":"m"}]$extra}"""

    /** The handler that got the error and what it carried. */
    private fun route(status: Int, body: String, store: TestSessionStore = TestSessionStore()): String {
        var got = ""
        InternalLoginErrors(ApiRawErrorEmitter(ApiRawError(status, body)), store).handle(
            { got = "password:${it.remainingPasswordGuesses}" },
            { got = "locked:${it.timeToWait}" },
            { got = "session" },
            { got = "naptcha" },
            { got = "consents" },
            { got = "unknown:${it.statusCode}" })
        return got
    }

    @Test
    fun signInFailuresGoToTheHandlerOfTheirKindWithTheirDetails() {
        // The details come from the body's top level: 3 guesses left, and 60 as the wait for a
        // locked account.
        assertEquals("password:3", route(401, body("ERR_INVALID_CREDENTIALS", ""","remainingPasswordGuesses":3""")))
        assertEquals("locked:60", route(429, body("ERR_MAX_FAILED_ATTEMPTS_REACHED", ""","timeToWait":60""")))
        assertEquals("consents", route(400, body("ERR_CONSENT_NOT_ACCEPTED")))
        assertEquals("naptcha", route(403, body("ERR_NAPTCHA_REQUIRED")))
        // An unlisted key with 500 reaches the last listener, which carries the status.
        assertEquals("unknown:500", route(500, body("ERR_SERVER")))
    }

    @Test
    fun anotherUnauthorisedAnswerEndsTheSession() {
        val store = TestSessionStore().apply { putString("uberToken", "t") }
        // ERR_SESSION_EXPIRED is routed to the session listener; the 401 status also ends the
        // session.
        assertEquals("session", route(401, body("ERR_SESSION_EXPIRED"), store))
        assertEquals(1, store.resets)
        // The reset cleared the stored token, so the read gives null.
        assertEquals(null, store.getString("uberToken"))
    }
}
