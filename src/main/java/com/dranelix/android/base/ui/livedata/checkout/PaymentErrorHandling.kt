/*
 * Turns a PaymentMethodsErrors value from a payment instructions request into an ApiNewException
 * that callers can show or act on. It passes one lambda per error case to
 * PaymentMethodsErrors.handle, and each lambda stores its exception in a local variable that the
 * function then returns. Every case gets the generic checkout message with ApiError.UNSPECIFIED,
 * except the session expired case, which gets the session expired message with
 * ApiError.EXPIRED_SESSION. Messages come from the given Context's string resources, so the
 * Context must be able to resolve them.
 */
package com.dranelix.android.base.ui.livedata.checkout

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.paymentmethods.PaymentMethodsErrors

/**
 * Method to handle all payment methods errors for payment instructions request.
 */
fun PaymentMethodsErrors.handlePaymentInstructionErrors(context: Context): ApiNewException {
    // The lambdas capture and reassign this nullable local. It stays null until a handler runs. If
    // handle ran more than one handler, the last assignment would win. Handlers are matched to
    // error cases by position alone, so adding, removing or reordering a lambda moves the session
    // expired mapping onto a different case without any compile error, as long as the count and
    // types still fit.
    var apiNewException: ApiNewException? = null
    // Handlers are passed in the order declared by PaymentMethodsErrors.handle; only the
    // session expired handler (26th) maps to a different error.
    this.handle(
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) },
            { apiNewException = ApiNewException(context.getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION) },
            { apiNewException = ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED) }
    )
    // The Elvis fallback covers the case where handle returns without running any lambda, for
    // example if it calls handlers asynchronously or not at all. In that case the caller still
    // gets the generic checkout error with ApiError.UNSPECIFIED, so the function never returns
    // null.
    return apiNewException ?: ApiNewException(context.getString(R.string.checkout_unknown_error), ApiError.UNSPECIFIED)
}
