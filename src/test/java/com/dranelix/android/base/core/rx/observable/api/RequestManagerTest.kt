/*
 * Drives RequestManager.executeCall with a small ApiCall whose execute runs a given lambda. It
 * covers two overloads: the blocking one with an optional handler, and the suspending one that
 * takes a fallback message and a dispatcher. NoErrors is an empty error emitter, so responses can
 * be built without real error data.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import java.io.IOException

class RequestManagerTest {

    private object NoErrors : ApiErrorEmitter

    private class Call(private val answer: () -> ApiResponse<String, NoErrors>) : ApiCall<String, NoErrors> {
        override fun execute() = answer()
        /**
         * copy returns the same instance, so any copy the manager makes runs the same lambda.
         */
        override fun copy() = this
    }

    /**
     * Every execute throws IOException, as a call that cannot reach the server would.
     */
    private val offline = Call { throw IOException("offline") }

    @Test
    fun unreachableServerGoesToTheHandlerOrIsThrownAsUnspecified() {
        val handled = mutableListOf<ApiNewException>()
        // With a handler, the failure returns null. The handler receives an UNSPECIFIED exception
        // carrying the IOException's message.
        assertNull(RequestManager.executeCall(offline) { handled += it })
        assertEquals("offline", handled.single().message)
        assertEquals(ApiError.UNSPECIFIED, handled.single().errorType)

        try {
            // Without a handler, the same failure is thrown instead of returned.
            RequestManager.executeCall(offline)
            fail("expected ApiNewException")
        } catch (e: ApiNewException) {
            assertEquals(ApiError.UNSPECIFIED, e.errorType)
        }

        // An answer from the server, even an error, is handed back and the handler stays silent.
        val errorAnswer = ApiResponse.error<String, NoErrors>(400, NoErrors)
        assertSame(errorAnswer, RequestManager.executeCall(Call { errorAnswer }) { handled += it })
        // The size stays at 1 because the error response caused no new handler call.
        assertEquals(1, handled.size)
    }

    @Test
    fun coroutineCallPairsTheAnswerOrTheGivenMessage() = runBlocking {
        val ok = ApiResponse.success<String, NoErrors>(200, "bag")
        // The result is a pair. On success the error half is null and the given message goes
        // unused.
        val (response, noError) = RequestManager.executeCall(Call { ok }, "unknown", Dispatchers.IO)
        assertSame(ok, response)
        assertNull(noError)

        val (none, error) = RequestManager.executeCall(offline, "Something went wrong", Dispatchers.IO)
        assertNull(none)
        // On failure the given message replaces the IOException's own message.
        assertEquals("Something went wrong", error!!.message)
        assertEquals(ApiError.UNSPECIFIED, error.errorType)
    }
}
