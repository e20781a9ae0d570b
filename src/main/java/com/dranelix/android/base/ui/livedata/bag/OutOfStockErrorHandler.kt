/*
 * Writes the out-of-stock message into slot 0 of the caller's array each time it is invoked.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class OutOfStockErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        // An empty array makes this throw ArrayIndexOutOfBoundsException.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_out_of_stock), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }

}
