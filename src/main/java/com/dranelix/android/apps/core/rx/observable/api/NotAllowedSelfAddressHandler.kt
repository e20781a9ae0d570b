/*
 * Records a failure as a localized ApiNewException with code 1, using the not-allowed-self-address
 * message, in slot 0 of the caller's array.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class NotAllowedSelfAddressHandler(private val apiNewException: Array<ApiNewException>) : Function1<ApiError, kotlin.Unit> {
    override fun invoke(it: ApiError) {
        // The message is read through the application singleton, so that instance must already
        // exist when this runs.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.address_error_not_allowed_self_address), 1)
    }
}
