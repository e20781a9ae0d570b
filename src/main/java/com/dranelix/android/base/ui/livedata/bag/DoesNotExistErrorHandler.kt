/*
 * Turns any SDK ApiError into the does-not-exist bag message and writes it to slot 0 of the array
 * the caller passed in.
 */
package com.dranelix.android.base.ui.livedata.bag

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class DoesNotExistErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        // The argument is ignored, and an empty array would throw here.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_does_not_exist), com.dranelix.core.errors.ApiError.UNSPECIFIED)
    }

}
