/*
 * Turns a bag transaction error from the SDK into an ApiNewException whose message is a localized
 * string from the app's resources. The extension passes one lambda per error case to the SDK's
 * handle call, and each lambda records its exception in a local variable that is returned
 * afterwards. getDefaultBagTransactionError builds the generic unknown-error result, used both by
 * many handlers and as the fallback. The JvmName annotation lets Java callers reach these
 * top-level functions as static methods of BagTransactionErrorsExtensions.
 */
@file:JvmName("BagTransactionErrorsExtensions")

package com.dranelix.android.base.zlayer.features.bag.extensions

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.bag.error.BagTransactionErrors

/**
 * The result comes from whichever lambda handle invokes, so the lambda's position in the argument
 * list selects both the message and the error code. Moving a lambda attaches its message to a
 * different error case. Cases without a dedicated message share the generic unknown text. Only the
 * session-expired handler sets ApiError.EXPIRED_SESSION; every other path returns
 * ApiError.UNSPECIFIED.
 */
fun BagTransactionErrors.handleBagTransactionErrors(): ApiNewException {
    // The variable is nullable because it is written inside the lambdas, not by a direct return.
    // If handle calls none of them, it stays null.
    var exception: ApiNewException? = null
    // Handlers are passed in the order declared by BagTransactionErrors.handle
    handle(
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_does_not_exist), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_price_not_received), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_out_of_stock), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_insufficient_stock), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_order_lines_limit), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_order_line_quantity_limit), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_order_quantity_limit), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_invalid_input), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_missing_commands_parameter), ApiError.UNSPECIFIED) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_invalid_item), ApiError.UNSPECIFIED) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_reservation_already_added), ApiError.UNSPECIFIED) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) },
            { exception = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION) },
            { exception = getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown) }
    )
    // When no handler assigned an exception, the caller still gets the generic unknown-error
    // exception, so the return type never needs to be nullable.
    return exception ?: getDefaultBagTransactionError(R.string.checkout_get_bag_error_unknown)
}

/**
 * Looks up the string through the application instance, so that instance must exist when this
 * runs. The code is always ApiError.UNSPECIFIED, whatever resource is passed.
 */
fun getDefaultBagTransactionError(resourceId: Int): ApiNewException {
    return ApiNewException(NapApplication.getInstance().getString(resourceId), ApiError.UNSPECIFIED)
}
