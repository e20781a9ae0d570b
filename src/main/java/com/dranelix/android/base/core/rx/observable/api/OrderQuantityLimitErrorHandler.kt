/*
 * Converts an order quantity limit API error into an UNSPECIFIED ApiNewException with a localized
 * checkout message, then writes it to slot 0 of the shared array.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

class OrderQuantityLimitErrorHandler(private val errors: Array<ApiNewException>) : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        // The error details are ignored, so every such error yields the same text.
        errors[0] = ApiNewException(
                ApplicationResourceUtils.resources.getString(R.string.checkout_bag_transaction_error_order_quantity_limit),
                com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }
}
