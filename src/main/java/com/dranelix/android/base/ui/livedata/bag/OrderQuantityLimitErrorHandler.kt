/*
 * Records the order-quantity-limit message as an ApiNewException in the first slot of the array
 * handed to the constructor.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class OrderQuantityLimitErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        // The error code is always UNSPECIFIED, whatever SDK error came in.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_order_quantity_limit), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }

}
