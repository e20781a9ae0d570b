/*
 * Stores an ApiNewException carrying the localized price-not-received message in slot 0 of the
 * caller's array. Each call replaces whatever an earlier handler put there.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.obrario.sdk.core.ApiError

class PriceNotReceivedErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_price_not_received),
                1)
    }

}
