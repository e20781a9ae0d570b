/*
 * Checks executeAndRetryIfSessionExpired with a scripted ApiCall. The call runs once and runs a
 * second time only when its error passes the given check. Three cases show that a second expiry is
 * returned rather than retried, and that other errors are never retried.
 */
package com.dranelix.android.base.utils.extensions

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiResponseExtensionsTest {

    /**
     * The single flag the retry check reads.
     */
    private class Errors(val expired: Boolean) : ApiErrorEmitter

    /** Answers the queued responses in turn; copies share the queue and the count. */
    private class QueuedCall(private val answers: ArrayDeque<ApiResponse<String, Errors>>, val runs: IntArray = IntArray(1)) :
        ApiCall<String, Errors> {
        override fun execute(): ApiResponse<String, Errors> {
            // The IntArray(1) works as a mutable counter. It is shared by reference with every
            // copy, so runs counts all executions.
            runs[0]++
            return answers.removeFirst()
        }

        override fun copy(): ApiCall<String, Errors> = QueuedCall(answers, runs)
    }

    @Test
    fun anExpiredSessionIsRetriedOnceAndOtherErrorsAreNot() {
        val expired = ApiResponse.error<String, Errors>(401, Errors(expired = true))
        val retried = QueuedCall(ArrayDeque(listOf(expired, ApiResponse.success(200, "ok"))))
        assertEquals("ok", retried.executeAndRetryIfSessionExpired { it.expired }?.body())
        // Two runs happen: the expired answer, then the success that is returned.
        assertEquals(2, retried.runs[0])

        val twiceExpired = QueuedCall(ArrayDeque(listOf(expired, expired, ApiResponse.success(200, "ok"))))
        // The second expiry is returned as it is. The third queued answer is never taken, and runs
        // stays at 2.
        assertTrue(twiceExpired.executeAndRetryIfSessionExpired { it.expired }?.errors()!!.expired)
        assertEquals(2, twiceExpired.runs[0])

        val otherError = QueuedCall(ArrayDeque(listOf(ApiResponse.error(500, Errors(expired = false)), ApiResponse.success(200, "ok"))))
        assertEquals(false, otherError.executeAndRetryIfSessionExpired { it.expired }?.errors()!!.expired)
        // A 500 whose error is not expired returns at once after one run.
        assertEquals(1, otherError.runs[0])
    }
}
