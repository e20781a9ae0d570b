/*
 * Turns a validation error for a guest order tracking field into the string resource shown for
 * that field, or null when nothing should be shown. Only DefaultErrorType values produce a
 * message. Any other error type, and any form type other than the two guest tracking fields,
 * yields null.
 */
package com.dranelix.android.base.ui.guestordertracking.mapper

import com.dranelix.android.base.R
import com.dranelix.android.base.core.validation.model.DefaultErrorType
import com.dranelix.android.base.core.validation.model.ErrorType
import com.dranelix.android.base.core.validation.model.FormType
import com.dranelix.android.base.core.validation.model.GuestOrderTrackingFormType
import com.dranelix.core.resources.StringResource

class GuestOrderTrackingErrorMapper {

    private fun getEmailAddressError(errorType: DefaultErrorType?): StringResource? {
        return when (errorType) {
            is DefaultErrorType.EmptyError -> StringResource.fromId(R.string.login_error_email_empty)
            is DefaultErrorType.RegexError -> StringResource.fromId(R.string.login_error_email_invalid)
            else -> null
        }
    }

    /**
     * Any non-null error gives the same generic message, so empty and malformed order numbers are
     * not told apart.
     */
    private fun getOrderNumberError(errorType: DefaultErrorType?): StringResource? {
        return errorType?.let { StringResource.fromId(R.string.guest_order_number_validation_error) }
    }

    fun getErrorResource(formType: FormType, errorType: ErrorType?): StringResource? {
        if (errorType == null) return null
        return when (formType) {
            // For example, the email field with a RegexError maps to the invalid email message.
            GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_EMAIL_ADDRESS -> getEmailAddressError(errorType as? DefaultErrorType)
            GuestOrderTrackingFormType.GUEST_ORDER_TRACKING_ORDER_NUMBER -> getOrderNumberError(errorType as? DefaultErrorType)
            else -> null
        }
    }
}
