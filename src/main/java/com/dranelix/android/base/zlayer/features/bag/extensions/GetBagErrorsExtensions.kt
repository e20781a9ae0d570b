/*
 * Turns a bag-fetch error from the SDK into an ApiNewException carrying a localized message, so
 * callers deal with one exception type. Each callback passed to the SDK's handle dispatcher writes
 * its exception into a local variable, which the function then returns. Only the expired-session
 * case is tagged EXPIRED_SESSION, while the other mapped cases and the fallback are tagged
 * UNSPECIFIED. JvmName exposes these functions to Java as the class GetBagErrorsExtensions.
 */
@file:JvmName("GetBagErrorsExtensions")

package com.dranelix.android.base.zlayer.features.bag.extensions

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.error.handle

/**
 * The Context is used only to resolve string resources, so any Context whose resources hold these
 * strings works.
 */
fun GetBagErrors.handleGetBagErrors(context: Context): ApiNewException {
    // Nullable because it is assigned inside the lambdas, and if handle runs more than one
    // callback, the last assignment wins.
    var error: ApiNewException? = null

    handle(
            onOutOfStockError = {
                error = ApiNewException(
                        context.getString(R.string.checkout_get_bag_error_out_of_stock),
                        ApiError.UNSPECIFIED
                )
            },
            onInsufficientStockError = {
                error = ApiNewException(
                        context.getString(R.string.checkout_get_bag_error_insufficient_stock),
                        ApiError.UNSPECIFIED
                )
            },
            onOrderLinesLimitReachedError = {
                error = ApiNewException(
                        context.getString(R.string.checkout_get_bag_error_order_lines_limit),
                        ApiError.UNSPECIFIED
                )
            },
            onOrderLineQuantityLimitReachedError = {
                error = ApiNewException(
                        context.getString(R.string.checkout_get_bag_error_order_line_quantity_limit),
                        ApiError.UNSPECIFIED
                )
            },
            onOrderQuantityLimitReachedError = {
                error = ApiNewException(
                        context.getString(R.string.checkout_get_bag_error_order_quantity_limit),
                        ApiError.UNSPECIFIED
                )
            },
            onEmptyShoppingBagError = {
                error = ApiNewException(
                        context.getString(R.string.checkout_error_cart_is_empty),
                        ApiError.UNSPECIFIED
                )
            },
            onSessionExpiredError = {
                error = ApiNewException(
                        context.getString(R.string.session_expired_error),
                        ApiError.EXPIRED_SESSION
                )
            },
            onUnknownError = {
                error = getDefaultGetBagError(context, R.string.checkout_get_bag_error_unknown)
            }
    )

    // If handle invokes no callback, error stays null and the unknown-error message is used, which
    // is the same result onUnknownError gives.
    return error ?: getDefaultGetBagError(context, R.string.checkout_get_bag_error_unknown)
}

/**
 * Pairs the text of any string resource with UNSPECIFIED, and onUnknownError relies on it.
 */
fun getDefaultGetBagError(context: Context, resourceId: Int) = ApiNewException(
        context.getString(resourceId),
        ApiError.UNSPECIFIED
)
