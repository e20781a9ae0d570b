/*
 * Checks GuestOrderTrackingErrorMapper, which turns a form field and a DefaultErrorType into the
 * StringResource shown under that field, or null when no message is shown. The email field has
 * separate messages for empty and badly formatted input. The order number field gives one message
 * for each error type tried.
 */
package com.dranelix.android.base.ui.guestordertracking

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_EMAIL_ADDRESS
import com.dranelix.android.base.core.validation.model.GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_ORDER_NUMBER
import com.dranelix.android.base.ui.guestordertracking.mapper.GuestOrderTrackingErrorMapper
import com.dranelix.core.resources.StringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The guest order-tracking form: the message under each field for the error found. */
class GuestOrderTrackingErrorMapperTest {

    private val mapper = GuestOrderTrackingErrorMapper()

    @Test
    fun theEmailShowsOnlyEmptyAndFormatErrors() {
        assertEquals(StringResource.fromId(R.string.login_error_email_empty),
            mapper.getErrorResource(GUEST_ORDER_TRACKING_EMAIL_ADDRESS, DefaultErrorType.EmptyError))
        assertEquals(StringResource.fromId(R.string.login_error_email_invalid),
            mapper.getErrorResource(GUEST_ORDER_TRACKING_EMAIL_ADDRESS, DefaultErrorType.RegexError))
        // A too-long email maps to null, so only the empty and regex errors show a message there.
        assertNull(mapper.getErrorResource(GUEST_ORDER_TRACKING_EMAIL_ADDRESS, DefaultErrorType.MaxLengthError))
        // With no error found, no message is shown.
        assertNull(mapper.getErrorResource(GUEST_ORDER_TRACKING_EMAIL_ADDRESS, null))
    }

    @Test
    fun anyOrderNumberErrorShowsTheOneOrderNumberMessage() {
        val message = StringResource.fromId(R.string.guest_order_number_validation_error)
        assertEquals(message, mapper.getErrorResource(GUEST_ORDER_TRACKING_ORDER_NUMBER, DefaultErrorType.EmptyError))
        // MinLengthError shares EmptyError's message: the order number field has a single message.
        assertEquals(message, mapper.getErrorResource(GUEST_ORDER_TRACKING_ORDER_NUMBER, DefaultErrorType.MinLengthError))
        assertNull(mapper.getErrorResource(GUEST_ORDER_TRACKING_ORDER_NUMBER, null))
    }
}
