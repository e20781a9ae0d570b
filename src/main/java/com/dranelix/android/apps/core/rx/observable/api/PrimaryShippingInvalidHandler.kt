/*
 * Maps an invalid primary shipping address error to an ApiNewException with code 1 and its
 * localized message, overwriting slot 0 of the array given at construction.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class PrimaryShippingInvalidHandler(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.address_error_primary_shipping_invalid), 1)
    }
}
