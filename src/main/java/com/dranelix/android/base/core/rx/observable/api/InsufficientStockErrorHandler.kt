/*
 * Maps an insufficient-stock API error to an UNSPECIFIED ApiNewException with a localized checkout
 * message. The result goes into the first slot of a caller-supplied array, since invoke returns
 * Unit.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

class InsufficientStockErrorHandler(private val errors: Array<ApiNewException>) : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        // The apiError argument is not read, so every input gives the same message.
        errors[0] = ApiNewException(
                ApplicationResourceUtils.resources.getString(R.string.checkout_bag_transaction_error_insufficient_stock),
                com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }
}
