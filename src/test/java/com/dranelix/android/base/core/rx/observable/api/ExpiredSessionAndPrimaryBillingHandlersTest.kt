/*
 * Calls the two error handlers directly as functions over a one-element array, then reads back
 * what they wrote into slot 0. Messages are compared with the app's own string resources, looked
 * up through ApplicationResourceUtils.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.SessionExpiredError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.obrario.sdk.core.ApiError as SdkApiError

/**
 * The session-expired handler marks slot 0 as an expired session (callers tell it apart from the other
 * errors, which are UNSPECIFIED); the primary-billing handler puts the same UNSPECIFIED billing message
 * there whatever error it is given.
 */
@RunWith(RobolectricTestRunner::class)
class ExpiredSessionAndPrimaryBillingHandlersTest {

    private val resources get() = ApplicationResourceUtils.resources
    /**
     * A fresh array for each test, pre-filled with an unrelated exception so that any write by a
     * handler is visible.
     */
    private fun slot() = arrayOf(ApiNewException("earlier", ApiError.ADD_ADDRESS))

    @Test
    fun expiredSessionIsTaggedForItsOwnHandling() {
        val errors = slot()
        // The handler is built over the array and then invoked with the SDK error.
        SessionExpiredErrorHandler(errors)(SessionExpiredError(401, "expired"))

        assertEquals(resources.getString(R.string.session_expired_error), errors[0].message)
        assertEquals(ApiError.EXPIRED_SESSION, errors[0].errorType)
    }

    @Test
    fun primaryBillingGivesTheSameUnspecifiedMessageForAnyError() {
        val errors = slot()
        val handler = PrimaryBillingInvalidError(errors)

        handler(SdkApiError(400, "primary billing", "_ERR_PRIMARY_BILLING"))
        // The first result is kept so it can be compared with the one from the second call.
        val first = errors[0]
        handler(SessionExpiredError(401, "expired"))

        // Each call stores a new exception object rather than reusing the earlier one, even though
        // the message and type are the same.
        assertNotSame(first, errors[0])
        for (error in listOf(first, errors[0])) {
            assertEquals(resources.getString(R.string.address_error_primary_billing_invalid), error.message)
            assertEquals(ApiError.UNSPECIFIED, error.errorType)
        }
    }
}
