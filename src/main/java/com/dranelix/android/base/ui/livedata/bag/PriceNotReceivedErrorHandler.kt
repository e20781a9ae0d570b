/*
 * Converts any SDK ApiError into the price-not-received message with code UNSPECIFIED and places
 * it in index 0 of the shared array.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class PriceNotReceivedErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        // The string is looked up through the application instance on each call.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_price_not_received), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }

}
