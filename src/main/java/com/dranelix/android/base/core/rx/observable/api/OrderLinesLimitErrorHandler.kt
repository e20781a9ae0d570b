/*
 * Records an order-lines limit API error by putting an UNSPECIFIED ApiNewException with its
 * localized checkout message into the holder array's first slot.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

class OrderLinesLimitErrorHandler(private val errors: Array<ApiNewException>) : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        // Since invoke returns Unit, the array is the only way the result leaves, and a second
        // call replaces the first value.
        errors[0] = ApiNewException(
                ApplicationResourceUtils.resources.getString(R.string.checkout_bag_transaction_error_order_lines_limit),
                com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }
}
