/*
 * Maps each of the eight GetBagErrors handlers to the ApiErrorType that
 * GetBagErrorsExtensions.handleGetBagErrors reports. bagError(i) builds an error whose
 * eight-callback handle invokes only the i-th handler. typeOf(i) then shows which type
 * handleGetBagErrors gives that handler.
 */
package com.dranelix.domain.bag

import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.domain.bag.extensions.GetBagErrorsExtensions
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import org.junit.Assert.assertEquals
import org.junit.Test

class GetBagErrorsExtensionsTest {

    /** A bag error that answers through the given handler of the eight (0 = 406 invalid accept ... 7 = 401 invalid authorization). */
    private fun bagError(handlerIndex: Int) = object : GetBagErrors {
        override fun handle(
            error406InvalidAccept: Function1<ApiError, Unit>,
            error403NoAcceptedCookiePolicy: Function1<ApiError, Unit>,
            error401MissingCcAuthorization: Function1<ApiError, Unit>,
            error400MissingNapchaToken: Function1<ApiError, Unit>,
            error400InvalidAccept: Function1<ApiError, Unit>,
            error4031BagAbandoned: Function1<ApiError, Unit>,
            error429TooManyRequests: Function1<ApiError, Unit>,
            error401InvalidCcAuthorization: Function1<ApiError, Unit>
        ) {
            // The list must follow the parameter order, since the index picks by position. Every
            // handler gets the same ApiError, so only which handler fires differs between cases.
            listOf(
                error406InvalidAccept, error403NoAcceptedCookiePolicy, error401MissingCcAuthorization, error400MissingNapchaToken,
                error400InvalidAccept, error4031BagAbandoned, error429TooManyRequests, error401InvalidCcAuthorization
            )[handlerIndex](ApiError(400, "bag error"))
        }

        // The two-callback form does nothing, so every result here comes through the
        // eight-callback form.
        override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) = Unit
    }

    private fun typeOf(handlerIndex: Int) = GetBagErrorsExtensions.handleGetBagErrors(bagError(handlerIndex)).apiErrorType

    @Test
    fun sessionFailuresAskToSignInAgain() {
        // Index 2 is error401MissingCcAuthorization, 5 is error4031BagAbandoned and 7 is
        // error401InvalidCcAuthorization.
        assertEquals(ApiErrorType.EXPIRED_SESSION, typeOf(2))
        assertEquals(ApiErrorType.EXPIRED_SESSION, typeOf(5))
        assertEquals(ApiErrorType.EXPIRED_SESSION, typeOf(7))
    }

    @Test
    fun captchaAndConsentHaveTheirOwnKindsAndTheRestIsUnspecified() {
        // Index 3 is error400MissingNapchaToken and 1 is error403NoAcceptedCookiePolicy.
        assertEquals(ApiErrorType.NAPTCHA_REQUIRED, typeOf(3))
        assertEquals(ApiErrorType.CONSENT_NOT_ACCEPTED, typeOf(1))
        // Index 0, the 406 handler, and index 6, the 429 handler, both come out UNSPECIFIED.
        assertEquals(ApiErrorType.UNSPECIFIED, typeOf(0))
        assertEquals(ApiErrorType.UNSPECIFIED, typeOf(6))
    }
}
