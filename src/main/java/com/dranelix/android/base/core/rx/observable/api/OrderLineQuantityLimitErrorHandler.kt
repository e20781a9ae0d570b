/*
 * Turns an order-line quantity limit API error into an UNSPECIFIED ApiNewException with a
 * localized checkout message. It is stored in slot 0 of the array passed in.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

class OrderLineQuantityLimitErrorHandler(private val errors: Array<ApiNewException>) : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        // Nothing from apiError is used in the exception, and an empty array makes this assignment
        // throw.
        errors[0] = ApiNewException(
                ApplicationResourceUtils.resources.getString(R.string.checkout_bag_transaction_error_order_line_quantity_limit),
                com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }
}
