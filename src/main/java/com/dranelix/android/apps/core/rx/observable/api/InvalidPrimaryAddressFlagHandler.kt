/*
 * Records a failure as a localized ApiNewException with code 1, using the
 * invalid-primary-address-flag message, in slot 0 of the shared array.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class InvalidPrimaryAddressFlagHandler(private val apiNewException: Array<ApiNewException>) : Function1<ApiError, kotlin.Unit> {
    override fun invoke(it: ApiError) {
        // Nothing is thrown here; the exception only matters once the holder of the array reads
        // slot 0.
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.address_error_invalid_primary_address_flag), 1)
    }
}
