/*
 * Whenever it is invoked, sets index 0 of the given array to the order-lines-limit message; the
 * error argument itself is never read.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class OrderLinesLimitErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        // Because the array is shared by reference, whoever holds it sees this value.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_order_lines_limit), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }

}
