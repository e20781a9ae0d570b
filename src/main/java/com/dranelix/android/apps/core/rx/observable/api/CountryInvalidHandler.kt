/*
 * Maps an invalid-country address error to an ApiNewException carrying the localized message and
 * code 1, placed in slot 0 of the constructor's array.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.core.ApiError

internal class CountryInvalidHandler(private val apiNewException: Array<ApiNewException?>) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.address_error_country_invalid), 1)
    }
}
