/*
 * Records an invalid-item bag error as an ApiNewException with a localized message. It is written
 * into slot 0 of the shared array so the calling code can read it once the callback returns.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.obrario.sdk.core.ApiError

class InvalidItemErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_invalid_item),
                1)
    }

}
