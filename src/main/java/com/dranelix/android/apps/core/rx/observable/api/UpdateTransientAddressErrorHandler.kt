/*
 * Stores a localized update-transient-address error as an ApiNewException with code 1 in slot 0 of
 * the caller's array. The ApiError details are not used.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class UpdateTransientAddressErrorHandler(private val apiNewException: Array<ApiNewException>) : Function1<ApiError, kotlin.Unit> {
    override fun invoke(it: ApiError) {
        // This replaces any earlier entry in slot 0; the array must have at least one slot.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.address_error_update_transient_address_error), 1)
    }
}
