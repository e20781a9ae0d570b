/*
 * Pins how RequestManager.executeCall treats an ApiCall that throws or answers. It also pins how
 * isSuccessfulOrElse turns a response and error pair into a CallResult. The blocking form returns
 * null on failure and reports through an optional callback. The suspending form takes a default
 * message and a dispatcher, and its result is resolved by isSuccessfulOrElse, like the pairs built
 * by hand below. Every call is built by call(), which wraps a lambda.
 */
package com.dranelix.core.network

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class RequestManagerTest {

    /**
     * An empty ApiErrorEmitter that only fills the error type parameter.
     */
    private object Errors : ApiErrorEmitter

    private fun call(block: () -> ApiResponse<String, Errors>) = object : ApiCall<String, Errors> {
        override fun execute() = block()
        // copy returns the same object, so a copied call runs the same block.
        override fun copy() = this
    }

    @Test
    fun `failures of a blocking call are reported as unspecified errors with their message, or dropped or rethrown`() {
        var reported: ApiError? = null
        // With a callback, an IllegalStateException is reported as UNSPECIFIED with its message as
        // text, and the call returns null.
        val response = RequestManager.executeCall(call { throw IllegalStateException("boom") }) { reported = it }
        assertNull(response)
        assertEquals(ApiErrorType.UNSPECIFIED, reported?.apiErrorType)
        assertEquals(StringResource.fromText("boom"), reported?.stringResource)

        // With no callback, an IOException is swallowed: the call returns null and throws nothing.
        assertNull(RequestManager.executeCall(call { throw IOException("offline") }))
        try {
            // With no callback, a failure that is neither IO nor JSON propagates to the caller.
            RequestManager.executeCall(call { throw IllegalStateException("boom") })
            fail("a failure other than IO or JSON must reach the caller")
        } catch (e: IllegalStateException) {
            assertEquals("boom", e.message)
        }
    }

    @Test
    fun `a result takes the body first, then the response's errors, then the call's own error`() = runBlocking {
        val default = StringResource.fromText("default")
        // Dispatchers.Unconfined runs the call on the runBlocking thread.
        val failed = RequestManager.executeCall(call { throw IOException() }, default, Dispatchers.Unconfined)
        // The failed call has no response errors, so the mapper's EXPIRED_SESSION is not used. The
        // call's own UNSPECIFIED error, with the default text, comes back instead.
        val failedResult = failed.isSuccessfulOrElse({ it }, { ApiError(StringResource.EMPTY, ApiErrorType.EXPIRED_SESSION) })
        assertEquals(default, (failedResult as CallResult.ErrorResult).apiError?.stringResource)
        assertEquals(ApiErrorType.UNSPECIFIED, failedResult.apiError?.apiErrorType)

        val ok = RequestManager.executeCall(call { ApiResponse.success(200, "body") }, default, Dispatchers.Unconfined)
        // The error lambda must not run for a 200 body; the throw after fail() only gives the
        // lambda a return type.
        assertEquals(CallResult.SuccessResult("body"), ok.isSuccessfulOrElse({ it }, { fail(); throw AssertionError() }))

        val mapped = ApiError(StringResource.fromText("expired"), ApiErrorType.EXPIRED_SESSION)
        // A 401 response with errors alongside a call error. The mapper's ApiError is returned as
        // the same instance, ahead of the call's own error.
        val withErrors = Pair(ApiResponse.error<String, Errors>(401, Errors), ApiError(default, ApiErrorType.UNSPECIFIED))
        assertSame(mapped, (withErrors.isSuccessfulOrElse({ it }, { mapped }) as CallResult.ErrorResult).apiError)

        try {
            // A pair with neither a response nor an error throws an ApiError of type UNSPECIFIED
            // instead of returning a result.
            Pair<ApiResponse<String, Errors>?, ApiError?>(null, null).isSuccessfulOrElse({ it }, { mapped })
            fail("neither a response nor an error is a misuse")
        } catch (e: ApiError) {
            assertTrue(e.apiErrorType == ApiErrorType.UNSPECIFIED)
        }
    }
}
