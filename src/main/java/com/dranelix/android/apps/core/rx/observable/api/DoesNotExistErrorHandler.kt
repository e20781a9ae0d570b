/*
 * Records a does-not-exist bag error by storing an ApiNewException with a localized message in
 * slot 0 of the caller's shared array, where the caller picks it up.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.obrario.sdk.core.ApiError

class DoesNotExistErrorHandler(private val apiNewException: Array<ApiNewException?>) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.checkout_bag_transaction_error_does_not_exist),
                1)
    }

}
