/*
 * Maps an SDK ApiError to the insufficient-stock message with code UNSPECIFIED and overwrites slot
 * 0 of the shared array with it.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class InsufficientStockErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        // The SDK ApiError argument is unused; the code comes from the app's own ApiError type.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_insufficient_stock), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }

}
