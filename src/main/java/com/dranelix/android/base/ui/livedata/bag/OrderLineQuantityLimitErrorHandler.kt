/*
 * On any SDK ApiError, writes the order-line-quantity-limit message, with code UNSPECIFIED, to
 * index 0 of the shared array.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class OrderLineQuantityLimitErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        // The message is read from resources at call time through the application instance.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_order_line_quantity_limit), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }

}
