/*
 * Reports a same-password error by writing an ApiNewException with code 15 into slot 0 of the
 * shared array, discarding whatever it held.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class SamePasswordError(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {

    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_error_same_password), 15)
    }

}
